/*
 * Drives the name-entry panel through its own AWT components and checks what the listener
 * receives. A valid name yields the trimmed name, the slider colours and a display type; a
 * rejected one yields an error message and no event.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.KeyEvent;
import java.util.Vector;

import org.junit.Test;

public class NameEntryBeanTest {

	NameEntryBean bean = new NameEntryBean();
	Vector<NameEntryEvent> events = new Vector<NameEntryEvent>();

	public NameEntryBeanTest() {
		bean.addNameEntryListener(e -> events.addElement(e));
	}

	/**
	 * Dispatching an action event to the start button takes the same path as a click.
	 */
	void pressStart(String argName) {
		bean.nameField.setText(argName);
		bean.startButton.dispatchEvent(new ActionEvent(bean.startButton, ActionEvent.ACTION_PERFORMED, ""));
	}

	@Test
	public void startButtonSendsTrimmedNameColourAndType() {
		pressStart("  taro ");
		assertEquals(1, events.size());
		NameEntryEvent e = events.get(0);
		assertEquals("taro", e.name);
		assertEquals(bean.redSlider.getValue(), e.red);
		assertEquals(bean.greenSlider.getValue(), e.green);
		assertEquals(bean.blueSlider.getValue(), e.blue);
		assertEquals(1, e.type);
		assertEquals(bean, e.getSource());
	}

	@Test
	public void enterSendsAndSimpleDisplayIsType2() {
		bean.simpleCheckbox.setState(true);
		bean.nameField.setText("hanako");
		// A key other than Enter sends nothing; only Enter submits the field.
		bean.keyPressed(new KeyEvent(bean.nameField, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_A, 'a'));
		assertEquals(0, events.size());
		bean.keyPressed(new KeyEvent(bean.nameField, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
		assertEquals(1, events.size());
		assertEquals(2, events.get(0).type);
	}

	@Test
	public void rejectedNamesSetTheirMessageAndSendNothing() {
		// Exactly 100 'a's, made by replacing the zero chars of a new array.
		String hundred = new String(new char[100]).replace('\0', 'a');
		// Rejected in turn: blank after trimming, 101 characters, a comma, an inner space.
		String[][] cases = { { " ", "文字を入力してください" }, { hundred + "a", "長すぎます" },
				{ "a,b", "「,」は入力しないでください" }, { "a b", "空白は入力しないでください" } };
		for (int i = 0; i < cases.length; i++) {
			pressStart(cases[i][0]);
			assertEquals(cases[i][1], bean.errorLabel.getText());
		}
		assertEquals(0, events.size());
		// 100 characters is still accepted and clears the error left by the last rejected case.
		pressStart(hundred);
		assertEquals("", bean.errorLabel.getText());
		assertEquals(1, events.size());
	}

	@Test
	public void sliderRecoloursPreview() {
		bean.redSlider.setValue(200);
		// The panel's listener recolours the preview from all three slider values.
		bean.redSlider.dispatchEvent(new AdjustmentEvent(bean.redSlider, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, 200));
		assertEquals(new Color(200, bean.greenSlider.getValue(), bean.blueSlider.getValue()), bean.colorPreview.getBackground());
	}
}
