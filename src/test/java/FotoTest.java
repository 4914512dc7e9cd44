/*
 * Opens a fresh Foto applet in a frame before each test and drives it with mouse events sent
 * straight to its labels on the event thread. Labels are found by component name among the
 * children of the content pane's first component. Each test then checks label bounds and icons and
 * the value of getEstadoActual. Icons are compared with the Alforja instances held by the applet
 * under test, so each check passes only when the label holds that same object.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.function.BooleanSupplier;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class FotoTest {

    /**
     * Replaced before every test by abre, so no state carries over between tests.
     */
    private Foto foto;
    /**
     * Taken from the applet itself, so icon comparisons use the same instances the applet assigns;
     * ImageIcon does not override equals.
     */
    private Alforja alforja;

    @BeforeClass
    public static void cargaMouseEvent() throws Exception {
        // Loads and initializes MouseEvent once, before any test opens the applet.
        Class.forName("java.awt.event.MouseEvent");
    }

    @Before
    public void abre() throws Exception {
        // abre runs init and start before returning, so the scene is already built here.
        foto = (Foto) VisorDeApplets.abre("Foto", 770, 481);
        alforja = foto.alforja;
    }

    @After
    public void cierra() {
        // dispose does not fire windowClosing, so the viewer's close handler, with its stop,
        // destroy and System.exit, is not run between tests.
        SwingUtilities.getWindowAncestor(foto).dispose();
    }

    private Component[] piezas() {
        // Assumes every piece of the scene is a child of the first content-pane component; muestra
        // also casts each one to JLabel.
        return ((Container) foto.getContentPane().getComponent(0)).getComponents();
    }

    private JLabel etiqueta(String nombre) {
        for (Component pieza : piezas()) {
            // The first label whose setName matches wins; if none matches, the test fails with the
            // missing name.
            if (nombre.equals(pieza.getName())) {
                return (JLabel) pieza;
            }
        }
        throw new AssertionError("no hay " + nombre);
    }

    private void envia(JLabel etiqueta, int tipo, int x, int y) {
        // Modifiers 0, one click, no popup trigger, left button; x and y are in the label's own
        // coordinates, and dispatchEvent delivers the event to the label directly.
        etiqueta.dispatchEvent(new MouseEvent(etiqueta, tipo, System.currentTimeMillis(), 0, x, y, 1, false, MouseEvent.BUTTON1));
    }

    private void raton(String nombre, int tipo) throws Exception {
        // invokeAndWait blocks until the event has been handled on the event thread, so the
        // assertions that follow see its effect.
        SwingUtilities.invokeAndWait(() -> envia(etiqueta(nombre), tipo, 5, 5));
    }

    private void arrastra(String nombre, int x, int y) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            JLabel etiqueta = etiqueta(nombre);
            envia(etiqueta, MouseEvent.MOUSE_PRESSED, 0, 0);
            // Subtracting the label's origin makes the drag point equal (x, y) in parent
            // coordinates: tierra at (45, 38) dragged to (400, 200) gets event point (355, 162).
            envia(etiqueta, MouseEvent.MOUSE_DRAGGED, x - etiqueta.getX(), y - etiqueta.getY());
            envia(etiqueta, MouseEvent.MOUSE_RELEASED, 0, 0);
        });
    }

    private void espera(BooleanSupplier condicion) throws Exception {
        // Polls every 10 ms from the test thread and fails once 10 seconds have passed without the
        // condition holding.
        long limite = System.currentTimeMillis() + 10000;
        while (!condicion.getAsBoolean()) {
            assertTrue("se acabo el tiempo", System.currentTimeMillis() < limite);
            Thread.sleep(10);
        }
    }

    /**
     * Soil, plant, water, then light; callers expect state 15 afterwards.
     */
    private void llenaLaMaceta() throws Exception {
        arrastra("tierra", 400, 200);
        arrastra("planta", 400, 200);
        raton("grifo", MouseEvent.MOUSE_CLICKED);
        raton("apagador", MouseEvent.MOUSE_CLICKED);
    }

    private void encierraLaRata() throws Exception {
        arrastra("rata", 200, 150);
        // The trap is attempted only after the rat has landed at y 290 and walked right of x 200.
        espera(() -> etiqueta("rata").getY() == 290 && etiqueta("rata").getX() > 200);
        SwingUtilities.invokeAndWait(() -> {
            JLabel campana = etiqueta("campana");
            JLabel rata = etiqueta("rata");
            envia(campana, MouseEvent.MOUSE_PRESSED, 0, 0);
            // Places the bell 13 px left of and 31 px above the rat.
            envia(campana, MouseEvent.MOUSE_DRAGGED, rata.getX() - 13 - campana.getX(), rata.getY() - 31 - campana.getY());
            Rectangle atrapada = campana.getBounds();
            // A further large drag must leave the bell where it was, so once over the rat it no
            // longer follows the mouse.
            envia(campana, MouseEvent.MOUSE_DRAGGED, 200, 200);
            assertEquals(atrapada, campana.getBounds());
            envia(campana, MouseEvent.MOUSE_RELEASED, 0, 0);
        });
        // Whatever x the rat had reached, the trapped bell and rat end at these fixed bounds.
        assertEquals(new Rectangle(201, 230, 100, 100), etiqueta("campana").getBounds());
        assertEquals(new Rectangle(211, 273, 74, 38), etiqueta("rata").getBounds());
        assertEquals(alforja.campanota, etiqueta("campanota").getIcon());
        assertTrue(muestra(alforja.tubo));
    }

    private void compruebaEscenaInicial() {
        // The starting layout; a bell of width 0 is how the tests see it as not yet shown.
        assertEquals(new Rectangle(160, 150, 74, 38), etiqueta("rata").getBounds());
        assertEquals(new Rectangle(210, 45, 71, 61), etiqueta("planta").getBounds());
        assertEquals(new Rectangle(45, 38, 82, 85), etiqueta("tierra").getBounds());
        assertEquals(alforja.reloj, etiqueta("reloj").getIcon());
        assertEquals(alforja.rataD, etiqueta("rata").getIcon());
        assertNull(etiqueta("gota").getIcon());
        assertNull(etiqueta("foco").getIcon());
        assertNull(etiqueta("campanota").getIcon());
        assertEquals(0, etiqueta("campana").getWidth());
        assertFalse(muestra(alforja.tubo));
        assertEquals(0, foto.getEstadoActual());
    }

    private boolean muestra(Icon dibujo) {
        for (Component pieza : piezas()) {
            // Identity check, so only the exact Icon instance counts.
            if (((JLabel) pieza).getIcon() == dibujo) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void arrancaConTodosLosDibujos() {
        int conDibujo = 0;
        for (Component pieza : piezas()) {
            ImageIcon dibujo = (ImageIcon) ((JLabel) pieza).getIcon();
            if (dibujo != null) {
                // Every icon present at start must be fully loaded, and exactly 10 labels carry
                // one.
                assertEquals(MediaTracker.COMPLETE, dibujo.getImageLoadStatus());
                conDibujo++;
            }
        }
        assertEquals(10, conDibujo);
        assertTrue(muestra(alforja.laboratorio));
        assertTrue(muestra(alforja.jaula));
        assertEquals(alforja.rataD, etiqueta("rata").getIcon());
        assertEquals(alforja.apagadorOFF, etiqueta("apagador").getIcon());
        assertEquals(0, foto.getEstadoActual());
    }

    @Test
    public void tierraEntraEnLaMacetaOVuelve() throws Exception {
        raton("tierra", MouseEvent.MOUSE_ENTERED);
        assertEquals(alforja.tierraGde, etiqueta("tierra").getIcon());
        raton("tierra", MouseEvent.MOUSE_EXITED);
        assertEquals(alforja.tierra, etiqueta("tierra").getIcon());
        arrastra("tierra", 350, 200);
        // A drop at (350, 200) misses the pot; the soil lands at (40, 20), not its start (45, 38),
        // and the state stays 0.
        assertEquals(new Rectangle(40, 20, 82, 85), etiqueta("tierra").getBounds());
        assertEquals(0, foto.getEstadoActual());
        arrastra("tierra", 351, 259);
        assertEquals(new Rectangle(393, 220, 130, 35), etiqueta("tierra").getBounds());
        assertEquals(alforja.tierraMaceta, etiqueta("tierra").getIcon());
        // The expected states are 1 for light, 2 for water, 4 for soil and 8 for plant, and 15 =
        // 1+2+4+8 with all four.
        assertEquals(4, foto.getEstadoActual());
    }

    @Test
    public void plantaEntraEnLaMacetaOVuelve() throws Exception {
        raton("planta", MouseEvent.MOUSE_ENTERED);
        assertEquals(alforja.plantaGde, etiqueta("planta").getIcon());
        raton("planta", MouseEvent.MOUSE_EXITED);
        assertEquals(alforja.planta, etiqueta("planta").getIcon());
        // (529, 260) is rejected and the plant keeps its start bounds, while (529, 131) is
        // accepted.
        arrastra("planta", 529, 260);
        assertEquals(new Rectangle(210, 45, 71, 61), etiqueta("planta").getBounds());
        assertEquals(0, foto.getEstadoActual());
        arrastra("planta", 529, 131);
        assertEquals(new Rectangle(430, 200, 71, 61), etiqueta("planta").getBounds());
        assertEquals(8, foto.getEstadoActual());
    }

    @Test
    public void grifoAbreYCierraElAgua() throws Exception {
        raton("grifo", MouseEvent.MOUSE_CLICKED);
        assertEquals(alforja.gota, etiqueta("gota").getIcon());
        assertEquals(2, foto.getEstadoActual());
        raton("grifo", MouseEvent.MOUSE_CLICKED);
        assertNull(etiqueta("gota").getIcon());
        assertEquals(0, foto.getEstadoActual());
    }

    @Test
    public void apagadorEnciendeYApagaLaLuz() throws Exception {
        raton("apagador", MouseEvent.MOUSE_CLICKED);
        // After the click the switch is found by the name apagadorON, and after the second click
        // by apagadorOFF.
        assertEquals(alforja.apagadorON, etiqueta("apagadorON").getIcon());
        assertEquals(alforja.focoON, etiqueta("foco").getIcon());
        assertEquals(1, foto.getEstadoActual());
        raton("apagadorON", MouseEvent.MOUSE_CLICKED);
        assertEquals(alforja.apagadorOFF, etiqueta("apagadorOFF").getIcon());
        assertNull(etiqueta("foco").getIcon());
        assertEquals(0, foto.getEstadoActual());
    }

    @Test
    public void relojSinPlantaEnLaMacetaSoloAnda() throws Exception {
        // With nothing in the pot the clock only changes its own icon; the plant and bell stay
        // put.
        raton("reloj", MouseEvent.MOUSE_CLICKED);
        assertEquals(alforja.relojandando, etiqueta("reloj").getIcon());
        assertEquals(new Rectangle(210, 45, 71, 61), etiqueta("planta").getBounds());
        assertEquals(alforja.planta, etiqueta("planta").getIcon());
        assertEquals(0, etiqueta("campana").getWidth());
    }

    @Test
    public void conTodoLaPlantaCreceYLaRataSobrevive() throws Exception {
        llenaLaMaceta();
        assertEquals(15, foto.getEstadoActual());
        raton("reloj", MouseEvent.MOUSE_CLICKED);
        // With all four present, the plant grows to 182x162 at (377, 148) and the bell appears at
        // (50, 116).
        assertEquals(new Rectangle(377, 148, 182, 162), etiqueta("planta").getBounds());
        assertEquals(alforja.plantacreciendo, etiqueta("planta").getIcon());
        assertEquals(new Rectangle(50, 116, 100, 100), etiqueta("campana").getBounds());
        assertEquals(alforja.campana, etiqueta("campana").getIcon());
        assertEquals(alforja.relojandando, etiqueta("reloj").getIcon());
        encierraLaRata();
        raton("reloj", MouseEvent.MOUSE_CLICKED);
        // A second clock click with the rat under the bell gives the surviving-rat icon.
        assertEquals(alforja.rataSobrevive, etiqueta("rata").getIcon());
    }

    @Test
    public void conLaPlantaSolaSeMarchitaYLaRataMuere() throws Exception {
        arrastra("planta", 400, 200);
        raton("grifo", MouseEvent.MOUSE_CLICKED);
        raton("reloj", MouseEvent.MOUSE_CLICKED);
        // With only plant and water, the same size appears at (381, 152), showing the wilting
        // icon.
        assertEquals(new Rectangle(381, 152, 182, 162), etiqueta("planta").getBounds());
        assertEquals(alforja.plantamuriendo, etiqueta("planta").getIcon());
        raton("reloj", MouseEvent.MOUSE_CLICKED);
        // Without the bell over the rat, the second tick leaves the rat's icon unchanged.
        assertEquals(alforja.rataD, etiqueta("rata").getIcon());
        encierraLaRata();
        raton("reloj", MouseEvent.MOUSE_CLICKED);
        assertEquals(alforja.rataMuerta, etiqueta("rata").getIcon());
        // A dead rat under the bell stays at its bounds when dragged.
        arrastra("rata", 100, 100);
        assertEquals(new Rectangle(211, 273, 74, 38), etiqueta("rata").getBounds());
    }

    @Test
    public void rataFueraDeLaMesaVuelveYEnLaMesaCaeYCamina() throws Exception {
        // A drop at (350, 100) is off the table, so the rat returns to its start (160, 150).
        arrastra("rata", 350, 100);
        assertEquals(new Rectangle(160, 150, 74, 38), etiqueta("rata").getBounds());
        arrastra("rata", 150, 150);
        espera(() -> etiqueta("rata").getY() == 290);
        // On the table the rat falls to y 290 and then alternates between its left and right
        // icons.
        espera(() -> etiqueta("rata").getIcon() == alforja.rataI);
        espera(() -> etiqueta("rata").getIcon() == alforja.rataD);
        assertEquals(290, etiqueta("rata").getY());
    }

    @Test
    public void rataEnElSueloCaeYHuye() throws Exception {
        // One pixel left of the previous test's drop point counts as the floor: the rat's icon
        // becomes null and it ends at y 265.
        arrastra("rata", 149, 150);
        espera(() -> etiqueta("rata").getIcon() == null);
        assertEquals(310 - 45, etiqueta("rata").getY());
    }

    @Test
    public void recargaDejaTodoComoAlEmpezar() throws Exception {
        llenaLaMaceta();
        raton("reloj", MouseEvent.MOUSE_CLICKED);
        encierraLaRata();
        // Reloading resets everything, and the clock still works afterwards.
        raton("recarga", MouseEvent.MOUSE_CLICKED);
        compruebaEscenaInicial();
        raton("reloj", MouseEvent.MOUSE_CLICKED);
        assertEquals(alforja.relojandando, etiqueta("reloj").getIcon());
    }

    @Test
    public void destroyDejaLaEscenaRecargada() throws Exception {
        llenaLaMaceta();
        raton("reloj", MouseEvent.MOUSE_CLICKED);
        // destroy is called on the event thread, like the mouse events, and must also restore the
        // starting scene.
        SwingUtilities.invokeAndWait(() -> foto.destroy());
        compruebaEscenaInicial();
    }
}
