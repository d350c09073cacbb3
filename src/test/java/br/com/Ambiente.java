package br.com;

import br.com.beldelix.Utils;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * What the tests share: the BASE.INI folder in the working directory, the connection to the
 * stand-in through Utils, and the dialogs that the program opens.
 */
public class Ambiente {

	public static final File PASTA_BASES = new File("C:\\Concretize\\Compilados");

	public static void gravarBases(String conteudo) throws IOException {
		PASTA_BASES.mkdirs();
		FileWriter w = new FileWriter(new File(PASTA_BASES, "BASE.INI"));
		w.write(conteudo);
		w.close();
	}

	/** Writes a BASE.INI of one entry for database db (user FV) and connects to it. */
	public static void conectar(String db) throws IOException {
		gravarBases(db + "#ORCL#FV#" + db + "#fv123#http://localhost#8080");
		Utils.getUsers();
		Utils.alterarProperties(db);
	}

	/** Waits for a dialog of the program, returns its option pane, or fails after ten seconds. */
	public static JOptionPane dialogo() throws Exception {
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					JOptionPane pane = procurar(w, JOptionPane.class);
					if (pane != null) {
						return pane;
					}
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog appeared");
	}

	/** Closes the next dialog with OK and returns its message as text. */
	public static String fecharDialogo() throws Exception {
		final JOptionPane pane = dialogo();
		String mensagem = String.valueOf(pane.getMessage());
		responder(pane, JOptionPane.OK_OPTION);
		return mensagem;
	}

	public static void responder(final JOptionPane pane, final Object valor) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				pane.setValue(valor);
			}
		});
		for (int i = 0; i < 100 && pane.isShowing(); i++) {
			Thread.sleep(50);
		}
	}

	/** Disposes the given windows, or all when none is given, on the event thread. */
	public static void fechar(final Window... janelas) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				for (Window w : janelas.length > 0 ? janelas : Window.getWindows()) {
					w.dispose();
				}
			}
		});
	}

	/** Runs an action of the window on the event thread without waiting, as a click does. */
	public static void clicar(final AbstractButton botao) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				botao.doClick();
			}
		});
	}

	/** Waits until the event thread has handled what was queued before. */
	public static void esperar() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
	}

	public static <T extends Component> T procurar(Container raiz, Class<T> tipo) {
		for (Component c : raiz.getComponents()) {
			if (tipo.isInstance(c)) {
				return tipo.cast(c);
			}
			if (c instanceof Container) {
				T achado = procurar((Container) c, tipo);
				if (achado != null) {
					return achado;
				}
			}
		}
		return null;
	}

	public static AbstractButton botao(Container raiz, String texto) {
		for (Component c : raiz.getComponents()) {
			if (c instanceof AbstractButton && texto.equals(((AbstractButton) c).getText())) {
				return (AbstractButton) c;
			}
			if (c instanceof Container) {
				AbstractButton achado = botao((Container) c, texto);
				if (achado != null) {
					return achado;
				}
			}
		}
		return null;
	}
}
