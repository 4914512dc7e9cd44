// Stand-in for an applet viewer: hosts one applet in a JFrame, giving it the stub and context a browser would.
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JFrame;

public class VisorDeApplets
    implements AppletStub, AppletContext {

    private Applet applet;
    private boolean activo = false;

    public static void main(String[] args) throws Exception {
        abre(args[0], Integer.parseInt(args[1]), Integer.parseInt(args[2]));
    }

    public static Applet abre(String clase, int ancho, int alto) throws Exception {
        final VisorDeApplets visor = new VisorDeApplets();
        final Applet applet = (Applet) Class.forName(clase).getDeclaredConstructor().newInstance();
        visor.applet = applet;
        applet.setStub(visor);
        JFrame ventana = new JFrame(clase);
        ventana.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        ventana.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                visor.activo = false;
                applet.stop();
                applet.destroy();
                System.exit(0);
            }
        });
        applet.setPreferredSize(new Dimension(ancho, alto));
        ventana.getContentPane().add(applet);
        ventana.pack();
        applet.init();
        visor.activo = true;
        applet.start();
        ventana.setVisible(true);
        return applet;
    }

    public boolean isActive() {
        return activo;
    }

    public URL getDocumentBase() {
        return getCodeBase();
    }

    public URL getCodeBase() {
        return applet.getClass().getResource("/");
    }

    public String getParameter(String nombre) {
        // Every parameter name gives null here, unlike a browser, which returns the value set for
        // the applet.
        return null;
    }

    public AppletContext getAppletContext() {
        return this;
    }

    /**
     * Resize requests are ignored in this stub.
     */
    public void appletResize(int ancho, int alto) {
    }

    public AudioClip getAudioClip(URL url) {
        return Applet.newAudioClip(url);
    }

    public Image getImage(URL url) {
        return Toolkit.getDefaultToolkit().getImage(url);
    }

    public Applet getApplet(String nombre) {
        // Always null, even for a name the hosted applet has.
        return null;
    }

    public Enumeration<Applet> getApplets() {
        return Collections.enumeration(Collections.singletonList(applet));
    }

    public void showDocument(URL url) {
    }

    public void showDocument(URL url, String destino) {
    }

    public void showStatus(String estado) {
    }

    public void setStream(String clave, InputStream flujo) {
    }

    public InputStream getStream(String clave) {
        return null;
    }

    public Iterator<String> getStreamKeys() {
        return Collections.emptyIterator();
    }
}
