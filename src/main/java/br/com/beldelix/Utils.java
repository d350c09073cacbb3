/*
 * Helpers for a desktop client that find BASE.INI files under a fixed directory, parse them into
 * Base connection entries, and build a Hibernate EntityManager for the entry the user selects.
 * getUsers fills the shared listUsers, and alterarProperties then reads it, so getUsers must run
 * first. Other helpers format dates, strip characters from text and write logs, sending errors
 * either to files or to Swing dialogs.
 */
package br.com.beldelix;

import br.com.dao.BuscaDadosDAO;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.swing.JOptionPane;

import org.hibernate.HibernateException;

public class Utils {

	/**
	 * Regex character class matching single quote, double quote, comma and semicolon;
	 * verificaCaracter deletes every match.
	 */
	static String caracteresRemovidos = "['\",;]";
	public static List<String> bases;
	/**
	 * Rebuilt from scratch by each getUsers call; alterarProperties searches it by apelido.
	 */
	public static List<Base> listUsers;

	/**
	 * Connection values copied from the last matched Base; if no apelido matches, the values from
	 * the previous selection stay in place.
	 */
	private static String ip;
	private static String senha;
	private static String base;
	private static String db;
	
	public static EntityManager emm;

	/**
	* Formata a data como dd/MM/yyyy.
	*
	* @param data
	* @return
	*/
	public static String formataData_dd_mm_yyyy(java.util.Date data) {

		String dataFormatada = null;
		try {
			// If format throws, for example on a null date, the exception is swallowed and null is
			// returned.
			dataFormatada = new SimpleDateFormat("dd/MM/yyyy").format(data);
		} catch (Exception e) {
		}
		return dataFormatada;
	}

	/**
	* Formata a data como dd-MM-yyyy hh;mm;ss.
	*
	* @param data
	* @return
	*/
	public static String formataData_dd_mm_yyyy_hh_mm_ss(java.util.Date data) {

		String dataFormatada = null;
		try {
			// hh is the 12-hour clock, so 14:05:09 becomes "02;05;09". The result also names the
			// log files written by messageException.
			dataFormatada = new SimpleDateFormat("dd-MM-yyyy hh;mm;ss")
					.format(data);
		} catch (Exception e) {
		}
		return dataFormatada;
	}

	public static String verificaCaracter(String string) {
		String verificada = "";
		try {
			if (string != null) {
				// Example: "a;b,'c'" becomes "abc". A null input returns "".
				verificada = string.replaceAll(caracteresRemovidos, "");
			}
		} catch (Exception e) {
		}
		return verificada;
	}

	public static ArrayList<String> buscarArquivoPorNome(String palavra,
			String caminhoInicial) {
		ArrayList<String> lista = new ArrayList<String>();
		try {
			File arquivo = new File(caminhoInicial);
			lista = buscar(arquivo, palavra, lista);
		} catch (Exception e) {
		}

		return lista;
	}

	public static ArrayList<String> buscar(File arquivo, String palavra,
			ArrayList<String> lista) {

		// Depth-first walk in which a directory's children are added before the directory itself.
		// A null from listFiles, such as an unreadable directory, is treated as empty.
		if (arquivo.isDirectory()) {
			File subPastas[] = arquivo.listFiles();
			for (int i = 0; subPastas != null && i < subPastas.length; i++) {
				lista = Utils.buscar(subPastas[i], palavra, lista);
			}
			// Each path is added at most once. Together the tests amount to a case-insensitive
			// substring match, so "base.ini" and "OLD_BASE.INI.bak" both match "BASE.INI".
			if (arquivo.getName().equalsIgnoreCase(palavra)) {
				lista.add(arquivo.getAbsolutePath());
			} else if (arquivo.getName().indexOf(palavra) > -1) {
				lista.add(arquivo.getAbsolutePath());
			} else if (arquivo.getName().toLowerCase()
					.contains(palavra.toLowerCase())) {
				lista.add(arquivo.getAbsolutePath());
			}
		} else {
			if (arquivo.getName().equalsIgnoreCase(palavra)) {
				lista.add(arquivo.getAbsolutePath());
			} else if (arquivo.getName().indexOf(palavra) > -1) {
				lista.add(arquivo.getAbsolutePath());
			} else if (arquivo.getName().toLowerCase()
					.contains(palavra.toLowerCase())) {
				lista.add(arquivo.getAbsolutePath());
			}
		}

		return lista;
	}

	public static List<Base> getUsers() {

		bases = new ArrayList<String>();
		listUsers = new ArrayList<Base>();
		try {
			ArrayList<String> list2 = buscarArquivoPorNome("BASE.INI",
					"C:\\Concretize\\Compilados");
			if (list2.size() > 0) {
				for (String s : list2) {
					File f = new File(s);
					if (f.exists()) {
						try {
							String str_Linha1;

							BufferedReader br1 = new BufferedReader(
									new FileReader(f));
							StringBuffer st = new StringBuffer();
							while (br1.ready()) {
								// ler uma linha do arquivo. O metodo retorna null
								// no fim do arquivo.
								str_Linha1 = br1.readLine();
								// Lines are appended without a separator, so entries must be
								// divided by "=" or ">>" to split apart at the next step.
								st.append(str_Linha1);
							}
							br1.close();

							String[] src = null;

							try {
								String aux = st.toString().replace("=", ">>");
								src = aux.split(">>");
								for (String item : src) {
									try {
										//0"APELIDO"#1"IP"#2"BASE"#3"DB"#4"SENHA"#5"URL"#6"PORTA"
										String[] strs = item.split("#");
										// An item with fewer than seven '#' fields throws
										// ArrayIndexOutOfBoundsException here or below. It is
										// skipped by the catch, so empty fragments produce no
										// Base. Example: "A#ORCL#B#C#D#E#F" yields ip "localhost".
										strs[1] = strs[1]
												.equalsIgnoreCase("ORCL") ? "localhost"
												: strs[1];

										Base b = new Base();
										b.setApelido(strs[0]);
										b.setBase(strs[2]);
										b.setIp(strs[1]);
										b.setPlataforma(strs[3]);
										b.setSenha(strs[4]);
										b.setUrlexterna(strs[5]);
										b.setPorta(strs[6]);

										listUsers.add(b);
									} catch (Exception e) {
									}

								}
							} catch (Exception e) {
							}
						} catch (Exception e) {
						}
					}
				}				
			}
		} catch (Exception e) {
		}
		return listUsers;
	}

	/**
	* Consiste em um método estático que retorna o nosso IP de
	* rede.
	*
	* @return
	*/
	public static String ipLocal() {
		try {
			return InetAddress.getLocalHost().getHostAddress();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static void logIpLocal() {			
		
		new File("C:/Android/Logs/").mkdir();
		
		File ip = new File("C:/Android/Logs/IP_REDE.txt");
		try {
			ip.createNewFile();
		} catch (Exception e) {
		}
		FileWriter fw2;
		try {
			fw2 = new FileWriter(ip, true);
			BufferedWriter bw2 = new BufferedWriter(fw2);

			// String.valueOf turns a failed lookup (null) into the text "null", which is appended
			// as its own line.
			bw2.write(String.valueOf(ipLocal()));
			bw2.newLine();
			bw2.close();
			fw2.close();
		} catch (IOException e1) {

			e1.printStackTrace();
		}

	}

	public static void alterarProperties(String baseSelecionada) {
		// A NullPointerException is thrown here, outside any try, if getUsers has not run and
		// listUsers is still null.
		for (Base b : listUsers) {
			if (baseSelecionada.equals(b.getApelido())) {
				ip = b.getIp();
				senha = b.getSenha();
				base = b.getBase();
				db = b.getPlataforma();
				break;
			}
		}

		try {
			BuscaDadosDAO.entityManager = getEntityManager(ip, senha,
					base, db == null ? "ORCL" : db);
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane
					.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
		}

	}

	public static EntityManager getEntityManager(String ip, String senha,
			String username, String db) {
		Map properties = new HashMap();
		properties.put("hibernate.connection.url", "jdbc:oracle:thin:@" + ip
				+ ":1521:" + db);
		properties.put("hibernate.connection.username", username);
		properties.put("hibernate.connection.password", senha);
		properties.put("hibernate.default_schema", username);
		// With "update", Hibernate alters the schema to fit the mapped entities when the factory
		// is built.
		properties.put("hibernate.hbm2ddl.auto", "update");
		EntityManagerFactory emf = null;

		try {
			emf = Persistence.createEntityManagerFactory("server", properties);
			emm = emf.createEntityManager();
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane
					.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
		}

		// Returns null when factory creation failed. The caller then receives null after the error
		// dialog has been shown.
		return emf == null ? null : emf.createEntityManager();
	}

	public static void messageException(Exception e, String info) {
		// Hibernate errors go to a timestamped file without interrupting the user; every other
		// exception is shown in a modal dialog.
		if (e instanceof HibernateException) {

			String data = formataData_dd_mm_yyyy_hh_mm_ss(new java.util.Date());
			File log = new File("C:/Android/Logs/Log_Hibernate_" + data
					+ ".txt");

			try {
				log.createNewFile();
				FileWriter fw2 = new FileWriter(log, true);
				BufferedWriter bw2 = new BufferedWriter(fw2);
				bw2.write(info + ":" + e.toString());
				bw2.close();
				fw2.close();
			} catch (Exception e2) {
			}
		} else {
			JOptionPane
					.showMessageDialog(null, info + " : " + e, "Error", JOptionPane.ERROR_MESSAGE);
		}

	}

	/**
	* Remove caracteres esppeciais da string.
	*
	* @param stringAcentuada
	* @return
	*/
	public static String normalizar(String stringAcentuada) {
		String saida = "";
		// Class of ASCII letters, digits and space, so any other character is dropped rather than
		// transliterated. Example: "São  Paulo!" gives "So  Paulo", then "So Paulo".
		Pattern pattern = Pattern.compile("[qwertyuiopasdfghjklzxcvbnm QWERTYUIOPASDFGHJKLZXCVBNM 0123456789]");
		Matcher matcher = pattern.matcher(stringAcentuada);

		while (matcher.find()) {
			saida += matcher.group();
		}

		return retiraEspacosDuplicados(saida).trim();
	}

	/**
	* retira espaços duplicados
	*
	* @param string
	* @return
	*/
	public static String retiraEspacosDuplicados(String string) {
		// \s+ also matches tabs and line breaks, so "a\t\n b" becomes "a b".
		String patternStr = "\\s+";
		String replaceStr = " ";
		Pattern pattern = Pattern.compile(patternStr);
		Matcher matcher = pattern.matcher(string);
		string = matcher.replaceAll(replaceStr);

		return string;
	}

	/**
	* retira acentos
	*
	* @param string
	* @return
	*/
	public static String retirarAcentos(String string) {
		// NFD splits "ã" into "a" plus a combining tilde. The next line removes the tilde, so
		// "São" becomes "Sao", while non-ASCII characters that do not decompose vanish entirely.
		string = Normalizer.normalize(string, Normalizer.Form.NFD);
		string = string.replaceAll("[^\\p{ASCII}]", "");
		return string;
	}

}
