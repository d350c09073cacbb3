/*
 * Builds one checkbox per cobranca from TelaControl, ticks the ones whose code already appears in
 * the shared static TelaConfig.txtCobrancas, and on Confirmar rewrites that field from the ticked
 * boxes before closing.
 */
package br.com.welvozo;

import br.com.jalrorex.TelaControl;
import br.com.lansato.Cobranca;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Marca as cobrancas enviadas ao Android; ao confirmar, os codigos marcados vao para
 * TelaConfig.txtCobrancas separados por ",".
 */
public class DialogCobrancas extends JDialog {

	/**
	 * Kept as a field so the Confirmar listener can walk the boxes after the constructor returns;
	 * the order follows getTodasCobrancas.
	 */
	private List<JCheckBox> checks = new ArrayList<JCheckBox>();

	public DialogCobrancas() {
		setTitle("Cobran\u00E7as");
		// Because the dialog is modal, a caller's setVisible(true) returns only once the dialog is
		// disposed or closed.
		setModal(true);
		// Codes are matched exactly after splitting on commas, so "01, 02" yields "01" and " 02",
		// and the box for 02 stays unticked.
		List<String> marcadas = Arrays.asList(TelaConfig.txtCobrancas.getText().split(","));
		JPanel painel = new JPanel(new GridLayout(0, 1));
		for (Cobranca c : new TelaControl().getTodasCobrancas()) {
			JCheckBox check = new JCheckBox(c.getCobrancaCodCob() + " - " + c.getCobrancaDescricao());
			// The action command carries the bare code, so Confirmar rebuilds the list from codes
			// rather than from the label text.
			check.setActionCommand(c.getCobrancaCodCob());
			check.setSelected(marcadas.contains(c.getCobrancaCodCob()));
			checks.add(check);
			painel.add(check);
		}
		JButton btnConfirmar = new JButton("Confirmar");
		btnConfirmar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				StringBuilder codigos = new StringBuilder();
				for (JCheckBox check : checks) {
					if (check.isSelected()) {
						// A comma is added only before the second and later codes, so ticking the
						// first and third of codes 1, 2 and 3 gives "1,3".
						codigos.append(codigos.length() > 0 ? "," : "").append(check.getActionCommand());
					}
				}
				// Closing the window without pressing Confirmar leaves the field as it was.
				TelaConfig.txtCobrancas.setText(codigos.toString());
				dispose();
			}
		});
		getContentPane().add(new JScrollPane(painel), BorderLayout.CENTER);
		getContentPane().add(btnConfirmar, BorderLayout.SOUTH);
		setSize(300, 400);
		setLocationRelativeTo(null);
	}
}
