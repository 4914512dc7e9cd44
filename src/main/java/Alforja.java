/*
 * Loads a set of GIF images and one sound clip as classpath resources, located through the
 * applet's class, and keeps them in package-private fields for other code in the same package to
 * read. The constructor must run first with a non-null applet. After that, quitaPlanta drops the
 * two plant animation icons and recargaPlanta loads them again, and the two calls can alternate.
 */
import java.applet.AudioClip;

import javax.swing.ImageIcon;
import javax.swing.JApplet;

public class Alforja  
{  
 ImageIcon jaula;
 ImageIcon rataSobrevive; 
 ImageIcon laboratorio;
 ImageIcon tierra;
 ImageIcon tierraGde;
 ImageIcon apagadorOFF;
 ImageIcon apagadorON;
 ImageIcon recarga;
 ImageIcon campana; 
 ImageIcon campanota;
 ImageIcon gota;
 ImageIcon grifo;
 ImageIcon llave; 
 ImageIcon planta;  
  ImageIcon plantaGde;   
 ImageIcon plantamuriendo; 
 ImageIcon plantacreciendo; 
 ImageIcon rataD; 
 ImageIcon rataI; 
 ImageIcon rataGde; 
 ImageIcon relojandando; 
 ImageIcon reloj; 
 ImageIcon rataMuerta; 
 ImageIcon focoON; 
 ImageIcon tubo; 
 ImageIcon tierraMaceta;
 AudioClip spacemusic;  
  /**
   * Applet whose class finds the resources and whose getAudioClip loads the sound. It is kept so
   * recargaPlanta can reload images after construction.
   */
  JApplet esteGuey; 
 
     
   
public Alforja(JApplet esteGuey)  
 {
   this.esteGuey=esteGuey;
   // The leading slash makes each path resolve from the classpath root, not from the applet
   // class's package.
   spacemusic= this.esteGuey.getAudioClip (esteGuey.getClass().getResource("/sounds/spacemusic.au"));
   rataSobrevive=new ImageIcon(esteGuey.getClass().getResource("/images/rataSobrevive.gif")); 
   jaula=new ImageIcon(esteGuey.getClass().getResource("/images/jaula.gif")); 
   laboratorio=new ImageIcon(esteGuey.getClass().getResource("/images/laboratorio.gif"));
   tierra=new ImageIcon(esteGuey.getClass().getResource("/images/abono.gif"));
   tierraGde=new ImageIcon(esteGuey.getClass().getResource("/images/abonoGde.gif"));
   apagadorOFF=new ImageIcon(esteGuey.getClass().getResource("/images/apagadorOFF.gif"));
   apagadorON=new ImageIcon(esteGuey.getClass().getResource("/images/apagadorON.gif"));
   recarga= new ImageIcon(esteGuey.getClass().getResource("/images/recarga.gif"));
   campana= new ImageIcon(esteGuey.getClass().getResource("/images/campana.gif"));
   campanota= new ImageIcon(esteGuey.getClass().getResource("/images/campanota.gif"));   
   gota=new ImageIcon(esteGuey.getClass().getResource("/images/gota.gif"));
   grifo=new ImageIcon(esteGuey.getClass().getResource("/images/grifo.gif"));
  planta=new ImageIcon(esteGuey.getClass().getResource("/images/planta.gif"));
  plantaGde=new ImageIcon(esteGuey.getClass().getResource("/images/plantaGde.gif")); 
 plantamuriendo=new ImageIcon(esteGuey.getClass().getResource("/images/plantamuriendo.gif")); 
 plantacreciendo=new ImageIcon(esteGuey.getClass().getResource("/images/plantacreciendo.gif")); 
  rataD=new ImageIcon(esteGuey.getClass().getResource("/images/rataD.gif"));
  rataI=new ImageIcon(esteGuey.getClass().getResource("/images/rataI.gif"));
 relojandando= new ImageIcon(esteGuey.getClass().getResource("/images/relojandando.gif")); 
 // The field named reloj holds the stopped-clock image, while relojandando holds the running one.
 reloj= new ImageIcon(esteGuey.getClass().getResource("/images/relojparado.gif"));
 rataMuerta=new ImageIcon(esteGuey.getClass().getResource("/images/rataMuerta.gif"));
 focoON= new ImageIcon(esteGuey.getClass().getResource("/images/focoON.gif"));
tierraMaceta= new ImageIcon(esteGuey.getClass().getResource("/images/tierramaceta.gif")); 
tubo= new ImageIcon(esteGuey.getClass().getResource("/images/tubo.gif")); 
 }
 
 /**
  * Recreates only the two plant icons from the same paths the constructor used, restoring them
  * after quitaPlanta. No other field changes.
  */
 public void recargaPlanta()
 {
  this.plantamuriendo=new ImageIcon(esteGuey.getClass().getResource("/images/plantamuriendo.gif")); 
 this.plantacreciendo=new ImageIcon(esteGuey.getClass().getResource("/images/plantacreciendo.gif")); 
 }
  public void quitaPlanta()
 {
  // Until recargaPlanta runs again, both plant fields are null, so any code that reads them must
  // handle null.
  this.plantamuriendo=null; 
  this.plantacreciendo=null;
 
 // Only requests a collection so the released images can be reclaimed; the JVM may ignore it.
 System.gc();
 
 } 
 
 }
