package br.com.beldelix;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Document de texto que recusa o que passaria do tamanho maximo informado.
 */
public class MaxlenghtText extends PlainDocument {

	private int tamanhoMaximo;

	public MaxlenghtText(int tamanhoMaximo) {
		this.tamanhoMaximo = tamanhoMaximo;
	}

	@Override
	public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
		if (str != null && getLength() + str.length() <= tamanhoMaximo) {
			super.insertString(offset, str, attr);
		}
	}
}
