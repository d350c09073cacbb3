/*
 * Exercises the static helpers of Utils and the MaxlenghtText document: reading base entries
 * written by Ambiente.gravarBases, text cleanup, date formatting, recursive file search, log
 * writing and error reporting.
 */
package br.com.beldelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.Ambiente;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.JTextField;

import org.hibernate.HibernateException;
import org.junit.Test;

public class UtilsTest {

	@Test
	public void getUsersLeEntradasDoBaseIni() throws Exception {
		// Entries are split on '=' and fields on '#'; the third entry, with only two fields, is
		// not returned, and an ip field of ORCL is reported as localhost.
		Ambiente.gravarBases("MATRIZ#ORCL#FV#ERP#s1#http://a#8080\n=FILIAL#erp.local#FV2#ERP2#s2#http://b#9090=QUEBRADA#x");
		List<Base> bases = Utils.getUsers();
		assertEquals(2, bases.size());
		Base b = bases.get(0);
		assertEquals("MATRIZ", b.getApelido());
		assertEquals("localhost", b.getIp());
		assertEquals("FV", b.getBase());
		assertEquals("ERP", b.getPlataforma());
		assertEquals("s1", b.getSenha());
		assertEquals("erp.local", bases.get(1).getIp());
		assertEquals("ERP2", bases.get(1).getPlataforma());
	}

	@Test
	public void textos() {
		// normalizar drops non-ASCII letters and punctuation and collapses spaces, while
		// retirarAcentos swaps accented letters for plain ones; verificaCaracter strips quotes,
		// commas and semicolons and maps null to an empty string.
		assertEquals("So Paulo", Utils.normalizar("  São   Paulo! "));
		assertEquals("Sao Joao", Utils.retirarAcentos("São João"));
		assertEquals("ab c", Utils.verificaCaracter("a'b\", c;"));
		assertEquals("", Utils.verificaCaracter(null));
	}

	@Test
	public void datas() {
		Date d = new GregorianCalendar(2024, 1, 5, 15, 7, 9).getTime();
		assertEquals("05/02/2024", Utils.formataData_dd_mm_yyyy(d));
		// The hour comes out on a 12-hour clock, so 15 becomes 03.
		assertEquals("05-02-2024 03;07;09", Utils.formataData_dd_mm_yyyy_hh_mm_ss(d));
		assertNull(Utils.formataData_dd_mm_yyyy(null));
	}

	@Test
	public void buscarArquivoPorNomeAchaEmSubpastas() throws Exception {
		File raiz = new File("busca/sub");
		raiz.mkdirs();
		new File(raiz, "Base.ini").createNewFile();
		new File(raiz, "outro.txt").createNewFile();
		// The name match ignores case and descends into subfolders.
		List<String> achados = Utils.buscarArquivoPorNome("BASE.INI", "busca");
		assertEquals(1, achados.size());
		assertTrue(achados.get(0).endsWith("Base.ini"));
	}

	@Test
	public void logIpLocalAcrescentaUmaLinha() throws Exception {
		new File("C:/Android").mkdirs();
		File log = new File("C:/Android/Logs/IP_REDE.txt");
		long antes = log.length();
		Utils.logIpLocal();
		assertTrue(log.length() > antes);
	}

	@Test
	public void messageExceptionGravaErroDoHibernateNoLog() throws Exception {
		new File("C:/Android/Logs").mkdirs();
		Utils.messageException(new HibernateException("falhou"), "SECAO");
		File[] logs = new File("C:/Android/Logs").listFiles();
		boolean achou = false;
		for (File f : logs) {
			achou |= f.getName().startsWith("Log_Hibernate_")
					&& new String(Files.readAllBytes(f.toPath())).equals("SECAO:org.hibernate.HibernateException: falhou");
		}
		assertTrue(achou);
		// The non-Hibernate case shows a dialog, so it runs on its own thread while fecharDialogo
		// closes that dialog and returns its text.
		Thread erro = new Thread() {
			public void run() {
				Utils.messageException(new IllegalStateException("tela"), "SECAO");
			}
		};
		erro.start();
		assertEquals("SECAO : java.lang.IllegalStateException: tela", Ambiente.fecharDialogo());
	}

	@Test
	public void maxlenghtTextRecusaOQuePassaDoTamanho() {
		JTextField campo = new JTextField();
		// The limit is inclusive and an over-long insert is rejected whole: 3 + 3 = 6 > 5 keeps
		// abc, while 3 + 2 = 5 is accepted.
		campo.setDocument(new MaxlenghtText(5));
		campo.setText("abc");
		campo.setCaretPosition(3);
		campo.replaceSelection("def");
		assertEquals("abc", campo.getText());
		campo.replaceSelection("de");
		assertEquals("abcde", campo.getText());
	}
}
