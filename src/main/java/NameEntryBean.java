/*
 * Lays out an AWT panel where a player picks a colour with three sliders, chooses one of two
 * display modes and types a name, then reports these to registered listeners. Pressing the start
 * button, or Enter in the name field, runs mChkInput. That method validates the trimmed name and
 * either shows an error on the red label or builds a NameEntryEvent and hands it to each listener
 * in registration order. The sliders repaint the preview canvas on every change, and isMyObject
 * lets a caller tell whether an event source belongs to this panel.
 */
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

public class NameEntryBean extends Panel implements ActionListener, KeyListener, AdjustmentListener {

	TextField nameField = new TextField();
	Button startButton = new Button();
	Label promptLabel = new Label();
	Label errorLabel = new Label();
	Label colorPrompt = new Label();
	/**
	 * Maximum 255 with visible amount 10, so under AWT Scrollbar rules getValue tops out at 245.
	 */
	Scrollbar redSlider = new Scrollbar(Scrollbar.HORIZONTAL, 0, 10, 0, 255);
	Label redLabel = new Label();
	Scrollbar greenSlider = new Scrollbar(Scrollbar.HORIZONTAL, 0, 10, 0, 255);
	Scrollbar blueSlider = new Scrollbar(Scrollbar.HORIZONTAL, 0, 10, 0, 255);
	Label greenLabel = new Label();
	Label blueLabel = new Label();
	Canvas colorPreview = new Canvas();

	Label  displayLabel = new Label();
	Checkbox normalCheckbox = new Checkbox();
	CheckboxGroup checkboxGroup = new CheckboxGroup();
	Checkbox simpleCheckbox = new Checkbox();

	int entryIndex;
	final int maxLength = 30;
	private Vector listeners;

	//コンストラクタ
	public NameEntryBean() {
		this(0);
	}
	public NameEntryBean(int argEntryIndex) {

		// With a null layout, every child is placed by the absolute setBounds calls below, inside
		// the 229x241 panel.
		setLayout(null);

		this.setBackground(Color.lightGray);
		this.setSize(229,241);
		this.add(nameField);
		nameField.setBounds(12,156,204,24);
		startButton.setLabel("Start Game");
		this.add(startButton);
		startButton.setBounds(12,204,204,24);
		promptLabel.setText("\u540d\u524d\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044");
		this.add(promptLabel);
		promptLabel.setBounds(12,132,207,24);
		this.add(errorLabel);
		errorLabel.setForeground(Color.red);
		errorLabel.setBounds(12,180,204,12);
		colorPrompt.setText("\u6226\u8eca\u306e\u8272\u3092\u9078\u3093\u3067\u304f\u3060\u3055\u3044");
		this.add(colorPrompt);
		colorPrompt.setBounds(12,12,205,19);
		this.add(redSlider);
		redSlider.setBounds(24,36,122,12);
		redLabel.setText("R");
		this.add(redLabel);
		redLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		redLabel.setBounds(12,36,15,16);
		this.add(greenSlider);
		greenSlider.setBounds(24,60,122,12);
		this.add(blueSlider);
		blueSlider.setBounds(24,84,122,12);
		greenLabel.setText("G");
		this.add(greenLabel);
		greenLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		greenLabel.setBounds(12,60,15,16);
		blueLabel.setText("B");
		this.add(blueLabel);
		blueLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		blueLabel.setBounds(12,84,15,16);
		this.add(colorPreview);
		colorPreview.setBounds(180,48,37,36);

		displayLabel.setText("\u6226\u8eca\u306e\u8868\u793a");
		this.add(displayLabel);
		displayLabel.setBounds(12,108,60,21);
		// Both checkboxes share one group so they act as radio buttons. Normal starts selected,
		// which mChkInput maps to type 1, and the other maps to type 2.
		normalCheckbox.setCheckboxGroup(checkboxGroup);
		normalCheckbox.setState(true);
		normalCheckbox.setLabel("\u901a\u5e38");
		this.add(normalCheckbox);
		normalCheckbox.setBounds(84,108,48,21);
		simpleCheckbox.setCheckboxGroup(checkboxGroup);
		simpleCheckbox.setLabel("\u7c21\u6613");
		this.add(simpleCheckbox);
		simpleCheckbox.setBounds(144,108,54,21);

		//add action listeners
		startButton.addActionListener(this);
		nameField.addKeyListener(this);
		redSlider.addAdjustmentListener(this);
		greenSlider.addAdjustmentListener(this);
		blueSlider.addAdjustmentListener(this);

		entryIndex = argEntryIndex;
		// 255*random gives 0 to 254, and the scrollbar clamps anything above 245. The preview is
		// set by hand below because setValue does not fire an AdjustmentEvent.
		redSlider.setValue( (int)(255 * Math.random()) );
		greenSlider.setValue( (int)(255 * Math.random()) );
		blueSlider.setValue( (int)(255 * Math.random()) );

		colorPreview.setBackground(new Color(redSlider.getValue(), greenSlider.getValue(), blueSlider.getValue()));
		listeners = new Vector();
	}


	//スタートボタンが押された
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == startButton) {
			mChkInput();
		}
	}

	/**
	 * Overrides Panel's method so the listener goes to the button, name field and three sliders
	 * rather than to the panel itself; the checkboxes are not included.
	 */
	public void addFocusListener(FocusListener l) {
		startButton.addFocusListener(l);
		nameField.addFocusListener(l);
		redSlider.addFocusListener(l);
		greenSlider.addFocusListener(l);
		blueSlider.addFocusListener(l);
	}


	public void addNameEntryListener(NameEntryListener listener) {

		listeners.addElement(listener);
	}

	//色の値の変更(スクロールバーの操作に反応）
	public void adjustmentValueChanged(AdjustmentEvent e) {
		colorPreview.setBackground(new Color(redSlider.getValue(), greenSlider.getValue(), blueSlider.getValue()));
	}


	//この名前登録ボックスのメンバーかどうかを判断するメソッド
	public boolean isMyObject(Object obj) {

		// Identity checks against the five focusable controls only, so labels, checkboxes and the
		// canvas give false.
		if (startButton == obj) {
			return true;
		}
		if (nameField == obj) {
			return true;
		}
		if (redSlider == obj) {
			return true;
		}
		if (greenSlider == obj) {
			return true;
		}
		if (blueSlider == obj) {
			return true;
		}
		return false;
	}


	//キー操作の監視
	public void keyPressed(KeyEvent e) {
		// Enter in the name field submits exactly as the start button does.
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			mChkInput();
		}
	}

	//キー操作の監視
	public void keyTyped(KeyEvent e) {}
	//キー操作の監視
	public void keyReleased(KeyEvent e) {}


	//入力のチェックメソッド
	public void mChkInput() {

		//入力された文字列を変数entryNameに代入
		String entryName, temp;
			entryName = nameField.getText();

			//エラーメッセージをクリアにする
			errorLabel.setText("");

		//入力された文字を直接チェック
		temp = entryName.trim();
		if(temp.length() == 0) {
			errorLabel.setText("\u6587\u5b57\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044");
			return;
		} else if (temp.length() > 100) {
			errorLabel.setText("\u9577\u3059\u304e\u307e\u3059");
			return;
		} else {
			for (int i = 0; i < temp.length(); i++) {
				// Scans one character at a time, and the first comma or whitespace found decides
				// which message shows.
				if (temp.substring(i, i + 1).equals(",")) {
					errorLabel.setText("\u300c,\u300d\u306f\u5165\u529b\u3057\u306a\u3044\u3067\u304f\u3060\u3055\u3044");
					return;
				}
				if (Character.isWhitespace(temp.substring(i, i + 1).charAt(0))) {
					errorLabel.setText("\u7a7a\u767d\u306f\u5165\u529b\u3057\u306a\u3044\u3067\u304f\u3060\u3055\u3044");
					return;
				}
			}
		}

		int type;
		if (normalCheckbox.getState() == true) {
			type = 1;
		} else {
			type = 2;
		}

		//event発行
		NameEntryEvent e = new NameEntryEvent(this, temp, redSlider.getValue(), greenSlider.getValue(), blueSlider.getValue(), type);
		for (int i = 0; i < listeners.size(); i++) {

			NameEntryListener listener = (NameEntryListener) listeners.elementAt(i);
			listener.eNameEntry(e);
		}
	}

	/**
	 * removeElement drops only the first matching entry, so a listener added twice stays
	 * registered once.
	 */
	public synchronized void removeNameEntryListener(NameEntryListener listener) {

		listeners.removeElement(listener);
	}
}
