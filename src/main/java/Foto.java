/*
 * Builds an applet lab scene from absolutely positioned labels in a layered pane. The user drags
 * soil, a plant, a rat and a bell jar, toggles a tap and a light switch, and clicks a clock to run
 * the experiment. Listeners wired in initComponents send each label's mouse events to handlers
 * that move labels and flip shared flags: plant in pot, soil in pot, water, light and dead rat.
 * The first effective clock click turns those flags into a number through getEstadoActual and
 * decides whether the plant grows or dies; a later click decides the fate of a rat shut under the
 * bell. Two Swing timers animate the rat's fall and its pacing, and the reload label puts the
 * scene back to its start.
 */
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.Timer;

public class Foto
    extends javax.swing.JApplet {

    /**
     * Supplies every icon and the sound the handlers use; it stays null until init creates it,
     * after initComponents.
     */
    Alforja alforja;

    /**
     * Creates the components of the laboratory and wires their listeners.
     */
    private void initComponents() {
        jLayeredPane1 = new javax.swing.JLayeredPane();
        laboratorio = new javax.swing.JLabel();
        planta = new javax.swing.JLabel();
        tierra = new javax.swing.JLabel();
        reloj = new javax.swing.JLabel();
        rata = new javax.swing.JLabel();
        campana = new javax.swing.JLabel();
        apagador = new javax.swing.JLabel();
        gota = new javax.swing.JLabel();
        recarga = new javax.swing.JLabel();
        campanota = new javax.swing.JLabel();
        grifo = new javax.swing.JLabel();
        foco = new javax.swing.JLabel();
        jaula = new javax.swing.JLabel();
        tubo = new javax.swing.JLabel();

        // With a null layout, each setBounds call below is an absolute pixel position inside the
        // 770x481 scene.
        getContentPane().setLayout(null);

        laboratorio.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/laboratorio.gif"))); 
        // The background sits on DEFAULT_LAYER so that every item on a higher layer paints over
        // it.
        jLayeredPane1.add(laboratorio, javax.swing.JLayeredPane.DEFAULT_LAYER);
        laboratorio.setBounds(0, 0, 770, 481);
        planta.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/planta.gif"))); 
        planta.setName("planta"); 
        // A press stores the grab offset through labelPressed, and labelDragged subtracts it, so
        // the label keeps its place under the pointer instead of jumping.
        planta.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                labelPressed(evt);
            }
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                plantaMouseReleased(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                plantaExited(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                plantaEntered(evt);
            }
        });
        planta.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseDragged(java.awt.event.MouseEvent evt) {
                plantaDragged(evt);
            }
        });
        jLayeredPane1.add(planta, javax.swing.JLayeredPane.DRAG_LAYER);
        planta.setBounds(210, 45, 71, 61);
        tierra.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/abono.gif"))); 
        tierra.setName("tierra"); 
        tierra.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                labelPressed(evt);
            }
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                tierraMouseReleased(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                tierraExited(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                tierraEntered(evt);
            }
        });
        tierra.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseDragged(java.awt.event.MouseEvent evt) {
                tierraDragged(evt);
            }
        });
        jLayeredPane1.add(tierra, javax.swing.JLayeredPane.DRAG_LAYER);
        tierra.setBounds(45, 30, 82, 85);
        reloj.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/relojparado.gif"))); 
        reloj.setName("reloj"); 
        reloj.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                relojMouseClicked(evt);
            }
        });
        jLayeredPane1.add(reloj, javax.swing.JLayeredPane.DRAG_LAYER);
        reloj.setBounds(620, 7, 92, 93);
        rata.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/rataD.gif"))); 
        rata.setName("rata"); 
        rata.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                labelPressed(evt);
            }
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                rataMouseReleased(evt);
            }
        });
        rata.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseDragged(java.awt.event.MouseEvent evt) {
                rataDragged(evt);
            }
        });
        jLayeredPane1.add(rata, javax.swing.JLayeredPane.DRAG_LAYER);
        rata.setBounds(160, 150, 74, 38);
        campana.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/campana.gif"))); 
        campana.setName("campana"); 
        campana.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                labelPressed(evt);
            }
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                campanaMouseReleased(evt);
            }
        });
        campana.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseDragged(java.awt.event.MouseEvent evt) {
                campanaDragged(evt);
            }
        });
        // The bell uses POPUP_LAYER, above DRAG_LAYER, so it paints over the rat it covers.
        jLayeredPane1.add(campana, javax.swing.JLayeredPane.POPUP_LAYER);
        campana.setBounds(50, 116, 89, 83);
        apagador.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/apagadorOFF.gif"))); 
        apagador.setName("apagador"); 
        apagador.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                apagadorMouseClicked(evt);
            }
        });
        jLayeredPane1.add(apagador, javax.swing.JLayeredPane.DRAG_LAYER);
        apagador.setBounds(654, 160, 57, 84);
        // The drop, big bell, bulb and tube start with no icon and appear only when a handler
        // assigns one.
        gota.setName("gota"); 
        jLayeredPane1.add(gota, javax.swing.JLayeredPane.DRAG_LAYER);
        gota.setBounds(500, 160, 19, 74);
        recarga.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/recarga.gif"))); 
        recarga.setName("recarga"); 
        recarga.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                recargaClicked(evt);
            }
        });
        jLayeredPane1.add(recarga, javax.swing.JLayeredPane.DRAG_LAYER);
        recarga.setBounds(5, 360, 81, 116);
        campanota.setName("campanota"); 
        jLayeredPane1.add(campanota, javax.swing.JLayeredPane.POPUP_LAYER);
        campanota.setBounds(320, 90, 278, 255);
        grifo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/grifo.gif"))); 
        grifo.setName("grifo"); 
        grifo.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                grifoMouseClicked(evt);
            }
        });
        jLayeredPane1.add(grifo, javax.swing.JLayeredPane.DRAG_LAYER);
        grifo.setBounds(502, 80, 93, 88);
        foco.setName("foco"); 
        jLayeredPane1.add(foco, javax.swing.JLayeredPane.DRAG_LAYER);
        foco.setBounds(430, 30, 64, 66);
        jaula.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/jaula.gif")));
        // The cage sits on PALETTE_LAYER, below DRAG_LAYER, so the rat is drawn in front of it.
        jLayeredPane1.add(jaula, javax.swing.JLayeredPane.PALETTE_LAYER);
        jaula.setBounds(150, 140, 111, 57);
        jLayeredPane1.add(tubo, javax.swing.JLayeredPane.DRAG_LAYER);
        tubo.setBounds(284, 273, 53, 28);
        getContentPane().add(jLayeredPane1);
        jLayeredPane1.setBounds(0, 0, 770, 481);
    }

    /**
     * Reset from the reload label: hides the bell, clears the tube and the bulb, restores the rat,
     * plant and soil bounds, and clears every flag so the clock acts again. The plant icon set
     * here is replaced by ponImagenes, which calls recargaPlanta and then assigns alforja.planta.
     */
    final void recargaClicked(MouseEvent evt) {
        deshabilitaCampana();
        tubo.setIcon(null);
        rata.setBounds(160, 150, 74, 38);
        planta.setBounds(210, 45, 71, 61);
        alforja.quitaPlanta();
        planta.setIcon(alforja.plantamuriendo);
        tierra.setBounds(45, 38, 82, 85);
        foco.setIcon(null);

        plantaEnMaceta = false;
        tierraEnMaceta = false;
        ponImagenes();
        timerDelRaton.stop();
        estadoPlanta = "previoAlPlay";
        apagadorON = false;
        hayagua = false;
        relojHabilitado = true;
        rataMuerta = false;
    }


    /**
     * Same reset as the click handler, but it also moves the cage back; destroy calls this one.
     */
    private void recargaClicked() {
        deshabilitaCampana();
        tubo.setIcon(null);
        rata.setBounds(160, 150, 74, 38);
        planta.setBounds(210, 45, 71, 61);
        jaula.setBounds(150, 140, 111, 57);
        alforja.quitaPlanta();
        planta.setIcon(alforja.plantamuriendo);
        tierra.setBounds(45, 38, 82, 85);
        foco.setIcon(null);

        plantaEnMaceta = false;
        tierraEnMaceta = false;
        ponImagenes();
        timerDelRaton.stop();
        estadoPlanta = "previoAlPlay";
        apagadorON = false;
        hayagua = false;
        relojHabilitado = true;
        rataMuerta = false;
    }

    /**
     * The soil follows the mouse only while its label's top-left corner lies outside the pot box,
     * so once it is inside, further drags leave it where it is.
     */
    final void tierraDragged(MouseEvent evt) {
        if (!estoyEnLaMaceta(evt)) {
            labelDragged(evt);
        }
    }

    final void tierraEntered(MouseEvent evt) {
        if (!estoyEnLaMaceta(evt)) {
            tierra.setIcon(alforja.tierraGde);
        }
    }

    final void tierraExited(MouseEvent evt) {
        if (!estoyEnLaMaceta(evt)) {
            tierra.setIcon(alforja.tierra);
        }
    }

    /**
     * A drop inside the pot snaps the soil to tierraMaceta (393,220) at 130x35 with the pot icon.
     * That point is inside the pot box, so afterwards the enter, exit and drag handlers ignore it.
     * A drop anywhere else sends it to tierrainicialXY (40,20).
     */
    final void tierraMouseReleased(MouseEvent evt) {
        if (estoyEnLaMaceta(evt)) {
            tierra.setLocation((int) tierraMaceta.getX(), (int) tierraMaceta.getY());
            tierra.setSize(130, 35);
            tierra.setIcon(alforja.tierraMaceta);
            tierraEnMaceta = true;
        }
        else {
            tierra.setLocation((int) tierrainicialXY.getX(), (int) tierrainicialXY.getY());
            tierraEnMaceta = false;
        }
    }

    /**
     * The clock acts only once while estadoPlanta is previoAlPlay and relojHabilitado holds. A
     * state of 15 (all four conditions met) grows the plant; a state from 8 to 14 (plant present
     * but something missing) kills it. Below 8, estadoPlanta stays previoAlPlay and the clock
     * stays disabled until the plant is dropped outside the pot.
     */
    final void relojMouseClicked(MouseEvent evt) {
        alforja.spacemusic.play();
        System.out.println("estado" + getEstadoActual());
        if (estadoPlanta.equals("previoAlPlay")) {
            if (relojHabilitado) {
                relojHabilitado = false;
                if (plantaEnMaceta) {
                    // The bell becomes usable only when the plant is in the pot at the moment of
                    // the click.
                    habilitaCampana();
                }
                reloj.setIcon(alforja.relojandando);
                if (getEstadoActual() == 15) {
                    planta.setBounds(377, 148, 182, 162);
                    planta.setIcon(alforja.plantacreciendo);
                    estadoPlanta = "viva";
                }
                else if (getEstadoActual() >= 8) {
                    planta.setBounds(381, 152, 182, 162);
                    planta.setIcon(alforja.plantamuriendo);
                    estadoPlanta = "muerta";
                }
            }
        }
        else {
            // Once the plant is viva or muerta, each click judges a rat shut under the bell. A
            // dead plant kills it, and rataMuerta then blocks any further rat dragging or pacing.
            if (rataEncerrada()) {
                if (estadoPlanta.equals("muerta")) {
                    rata.setIcon(alforja.rataMuerta);
                    rataMuerta = true;
                }
                else {
                    rata.setIcon(alforja.rataSobrevive);
                }
            }
        }
    }

    /**
     * Toggles the water drop and hayagua, which adds 2 to the state.
     */
    final void grifoMouseClicked(MouseEvent evt) {
        if (hayagua) {
            gota.setIcon(null);
        }
        else {
            gota.setIcon(alforja.gota);
        }
        hayagua = !hayagua;
    }

    /**
     * Toggles the light switch and the bulb; apagadorON adds 1 to the state, and the label's name
     * tracks the new setting.
     */
    final void apagadorMouseClicked(MouseEvent evt) {
        if (apagadorON) {
            apagador.setName("apagadorOFF");
            apagador.setIcon(alforja.apagadorOFF);
            foco.setIcon(null);
        }
        else {
            apagador.setName("apagadorON");
            apagador.setIcon(alforja.apagadorON);
            foco.setIcon(alforja.focoON);
        }
        apagadorON = !apagadorON;
    }

    final void plantaDragged(MouseEvent evt) {
        if (!estoyEnLaMaceta(evt)) {
            labelDragged(evt);
        }
    }

    /**
     * Unlike the soil, the plant's hover icon is gated by the plantaEnMaceta flag, not by its
     * position.
     */
    final void plantaEntered(MouseEvent evt) {
        if (!plantaEnMaceta) {
            planta.setIcon(alforja.plantaGde);
        }
    }

    final void plantaExited(MouseEvent evt) {
        if (!plantaEnMaceta) {
            planta.setIcon(alforja.planta);
        }
    }

    /**
     * A drop inside the pot snaps the plant to plantaMaceta (430,200) only the first time. That
     * point lies inside the pot box, so plantaDragged then refuses to move it. A drop outside
     * returns it to the start and re-enables the clock.
     */
    final void plantaMouseReleased(MouseEvent evt) {
        if (estoyEnLaMaceta(evt)) {
            if (!plantaEnMaceta) {
                planta.setLocation((int) plantaMaceta.getX(), (int) plantaMaceta.getY());
                plantaEnMaceta = true;
            }
        }
        else {
            planta.setLocation((int) plantainicialXY.getX(), (int) plantainicialXY.getY());
            relojHabilitado = true;
            plantaEnMaceta = false;
        }
    }

    /**
     * The enclosure test runs before the move, so the drag that encloses the rat still happens,
     * and the bell then freezes. While the rat is enclosed, pacing stops and its counter resets.
     * Otherwise pacing restarts if the rat is alive and has left its start row at y=150.
     */
    final void campanaDragged(MouseEvent evt) {
        if (!rataEncerrada()) {
            labelDragged(evt);
        }
        if (rataEncerrada()) {
            timerDelRaton.stop();
            posicionDelRaton = 0;
        }
        else {
            if (!rataMuerta) {
                if (rata.getY() != ratainicialXY.getY()) {
                    timerDelRaton.start();
                }
            }
        }
    }


    /**
     * A release over the rat snaps the bell and the rat to a fixed spot by the tube and shows the
     * tube and the large bell image.
     */
    final void campanaMouseReleased(MouseEvent evt) {
        if (rataEncerrada()) {
            campana.setLocation(201, 230);
            rata.setLocation(211, 273);
            tubo.setIcon(alforja.tubo);
            campanota.setIcon(alforja.campanota);
        }
    }

    /**
     * Dragging a free, live rat pauses its pacing so the timer does not fight the drag.
     */
    final void rataDragged(MouseEvent evt) {
        if (!rataEncerrada()) {
            if (!rataMuerta) {
                timerDelRaton.stop();
                labelDragged(evt);
            }
        }
    }

    /**
     * The drop point picks the landing. On the table, the counter seeds the pacing direction:
     * x=240 gives 50+(-60)/3=30, so the rat walks right for 20 ticks; x=330 gives 60, so it starts
     * left. On the floor the counter starts at 0. A drop past the table sends the rat straight
     * home with no fall.
     */
    final void rataMouseReleased(MouseEvent evt) {
        if (!rataEncerrada()) {
            if (!rataMuerta) {
                caidaDeRata();
                if (dondeCaeLaRata == 290) { //Si esta en la mesa
                    posicionDelRaton = 50 + (rata.getX() - 300) / 3;
                }
                if (dondeCaeLaRata == 310) { //Si esta en el suelo
                    posicionDelRaton = 0;
                }
                if (dondeCaeLaRata == 0) { //Fuera de la mesa: vuelve a su sitio
                    rata.setBounds(160, 150, 74, 38);
                }
                else {
                    timerCaida.start();
                }
            }
        }
    }

    /**
     * Records where inside the label the press happened; labelDragged needs it.
     */
    final void labelPressed(MouseEvent evt) {
        xEvent = evt.getX();
        yEvent = evt.getY();
    }


    /**
     * Rat x below 150 lands on the floor at y=310, x from 150 to 349 lands on the table at y=290,
     * and anything else gives 0, meaning no landing.
     */
    private void caidaDeRata() {
        if (rata.getX() < 150) {
            dondeCaeLaRata = 310;
        }
        else if (rata.getX() < 350) {
            dondeCaeLaRata = 290;
        }
        else {
            dondeCaeLaRata = 0;
        }
    }

    /**
     * Zero size makes the bell invisible and unclickable. With zero width, rataEncerrada can never
     * be true, because rat.x > bell.x and rat.x+width < bell.x cannot both hold.
     */
    private void deshabilitaCampana() {
        campana.setSize(0, 0);
        campana.setIcon(null);
    }


    /**
     * Cleanup method
     */
    public void destroy() {
        // Removes the plant, then runs the full reset, which reloads it through ponImagenes; the
        // one-second sleep ignores interruption.
        alforja.quitaPlanta();
        recargaClicked();
        try {
            Thread.sleep(1000);
        }
        catch (Exception ex) {
        }
    }

    /**
     * Tests the dragged label's top-left corner, not the pointer position.
     */
    private boolean estoyEnLaMaceta(MouseEvent evt) {
        return estoyEnLaMaceta(evt.getComponent().getX(), evt.getComponent().getY());
    }

    /**
     * Both ranges are strict: x must be 351 to 529 and y 131 to 259.
     */
    private boolean estoyEnLaMaceta(int componenteX, int componenteY) {
        if ((componenteX > xMacetaMinima) && (componenteX < xMacetaMaxima)) {
            if ((componenteY > yMacetaMinima) && (componenteY < yMacetaMaxima)) {
                return true;
            }
        }
        return false;
    }


    // Codifica el estado en bits: planta 8, tierra 4, agua 2, luz 1
    public int getEstadoActual() {
        // Example: plant and water but no soil or light gives 8+2=10, which the clock treats as a
        // dying plant.
        int estado = 0;
        if (plantaEnMaceta) {
            estado = estado + 8;
        }

        if (tierraEnMaceta) {
            estado = estado + 4;
        }
        
        if (hayagua) {
            estado = estado + 2;
        }
        if (apagadorON) {
            estado++;
        }

        return estado;
    }

    /**
     * Brings the bell back at (50,116) with a 100x100 size, which makes it draggable again and
     * able to enclose the rat.
     */
    private void habilitaCampana() {
        campana.setBounds((int) campanainicialXY.getX(), (int) campanainicialXY.getY(), 100, 100);
        campana.setIcon(alforja.campana);
    }

    /**
     * Initialization method that will be called after the applet is loaded
     * into the browser.
     */
    public void init() {
        // initComponents loads default icons straight from resources; Alforja must exist before
        // ponImagenes swaps in its icons.
        initComponents();
        alforja = new Alforja(this);
        try {
            Thread.sleep(1000);
        }
        catch (Exception ex) {
        }
        ponImagenes();

    }

    private void labelDragged(MouseEvent evt) {
        // New position = label position + pointer offset in the label - grab offset. Example: a
        // label at (100,50) grabbed at (10,5), with the pointer now at (14,9), moves to (104,54).
        posicionX = evt.getComponent().getX() + evt.getX() - xEvent;
        posicionY = evt.getComponent().getY() + evt.getY() - yEvent;
        evt.getComponent().setLocation(posicionX, posicionY);
    }

    private void laboratorioMouseMoved(MouseEvent evt) {
        posicionX = evt.getComponent().getX() + evt.getX();
        posicionY = evt.getComponent().getY() + evt.getY();
    }


    public void ponImagenes() {
        System.gc();
        alforja.recargaPlanta();
        laboratorio.setIcon(alforja.laboratorio);
        rata.setIcon(alforja.rataD);
        // The bell's size is zeroed before its icon is set, so it stays hidden until
        // habilitaCampana gives it a size.
        deshabilitaCampana();

        planta.setIcon(alforja.planta);
        apagador.setIcon(alforja.apagadorOFF);
        grifo.setIcon(alforja.grifo);
        reloj.setIcon(alforja.reloj);
        tierra.setIcon(alforja.tierra);
        recarga.setIcon(alforja.recarga);
        campana.setIcon(alforja.campana);

        gota.setIcon(null);
        campanota.setIcon(null);
        jaula.setIcon(alforja.jaula);
    }

    /**
     * Strict containment of the rat's bounds inside the bell's. Example: a 100x100 bell at
     * (201,230) and a 74x38 rat at (211,273): 211>201, 285<301, 330>311 and 273>230, so the rat is
     * enclosed.
     */
    private boolean rataEncerrada() {
        boolean encerrado = false;
        if (rata.getX() > campana.getX()) {
            if (rata.getX() + rata.getWidth() < campana.getX() + campana.getWidth()) {
                if (campana.getY() + campana.getHeight() > rata.getY() + rata.getHeight()) {
                    if (rata.getY() > campana.getY()) {
                        encerrado = true;
                    }
                }
            }
        }
        return encerrado;
    }

    /**
     * Called to start the applet.
     */
    public void start() {
        // Only pauses for two seconds and ignores interruption.
        try {
            Thread.sleep(2000);
        }
        catch (Exception ex) {
        }
    }

    /**
     * Fixed pixel anchors for the scene; both pot snap targets fall inside the pot box.
     */
    private Point campanainicialXY =       new Point(50, 116);
    private Point plantaMaceta =           new Point(430, 200);
    private Point tierraMaceta =           new Point(393, 220);
    private Point campanaMesa  =           new Point(177, 300);
    private Point plantainicialXY =        new Point(210, 45);
    private Point ratainicialXY   =        new Point(160,150);
    private Point tierrainicialXY =        new Point(40, 20);
    private boolean apagadorON = false;
    private int dondeCaeLaRata;
    private int posicionDelRaton = 0;
    /**
     * Ticks every 15 ms. After a floor landing the rat faces left, closes 1/20 of its distance to
     * x=16 each tick (x=100 moves by -4) and rises one pixel per tick from 310. After 45 ticks it
     * stops and hides. On the table it paces 3 px right while the counter mod 100 is below 50,
     * then 3 px left.
     */
    private Timer timerDelRaton = new Timer(15,new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
          posicionDelRaton ++;
          if (dondeCaeLaRata==310){
              rata.setIcon(alforja.rataI);
              rata.setLocation(rata.getX()+(16-rata.getX())/20,310-posicionDelRaton);
              if (posicionDelRaton > 44){
                timerDelRaton.stop();
                rata.setIcon(null);
              }
          } else {

              if (posicionDelRaton % 100 < 50) {
                  rata.setLocation(rata.getX() + 3,
                                   rata.getY());
                  rata.setIcon(alforja.rataD);
              }
              else {
                  rata.setLocation(rata.getX() - 3,
                                   rata.getY());
                  rata.setIcon(alforja.rataI);
              }
          }
        }
    });
    private boolean rataMuerta = false;
    private boolean plantaEnMaceta = false;
    private boolean tierraEnMaceta = false;
    /**
     * The pot region used by estoyEnLaMaceta; the clock's state depends on items dropped inside
     * it.
     */
    private int xMacetaMinima = 350;
    private int xMacetaMaxima = 530;
    private int yMacetaMaxima = 260;
    private int yMacetaMinima = 130;
    private int posicionX;
    private boolean hayagua = false;

    private int posicionY;
    private int xEvent;
    private int yEvent;
    /**
     * Holds previoAlPlay before the clock runs and viva or muerta after.
     */
    private String estadoPlanta = "previoAlPlay";
    private boolean relojHabilitado = true;
    /**
     * Moves the rat down 5 px every 15 ms until y reaches dondeCaeLaRata, then hands over to the
     * pacing timer. Steps can overshoot the target: a drop at y=153 onto the table ends at 293.
     */
    private Timer timerCaida = new Timer(15,new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
           alturaRaton ++;
           if (rata.getY() < dondeCaeLaRata){
               rata.setLocation(rata.getX(),rata.getY()+5);
           } else {
               timerCaida.stop();
               timerDelRaton.start();
           }
       }
    });
    private int alturaRaton = 0;
    private JLayeredPane jLayeredPane1;
    private JLabel laboratorio;
    private JLabel planta;
    private JLabel tierra;
    private JLabel reloj;
    private JLabel rata;
    private JLabel campana;
    private JLabel apagador;
    private JLabel gota;
    private JLabel recarga;
    private JLabel campanota;
    private JLabel grifo;
    private JLabel foco;
    private JLabel jaula;
    private JLabel tubo;

}
