/*
 * Draws a button that shows two lines of text from an UpdateObject: its patchName above the middle
 * and its date below. Each line has its own scale and its own color set, picked from the button
 * state in the same order the background uses: disabled, then hovered and not active, then active,
 * then normal. drawButton updates the hover state and animation, paints the background and texture
 * for the current state, adds an arrow image on hover, and calls drawText last. drawText reads the
 * object's fields, so setObject needs to be given an object before the button is drawn with text
 * enabled.
 */
package ru.quateria.alamine.gui;

import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.alamine.client.UpdateObject;

public class GuiButtonAdvancedUpdater extends GuiButtonAdvanced {

	/**
	 * Scale for the second (date) line, kept apart from the inherited textScale used by the first
	 * line.
	 */
	private float textScale2;
	private int colorText2;
	private int colorTextActive2;
	private int colorTextHover2;
	/**
	 * Update entry whose patchName and date are rendered; it is read on every drawText call, not
	 * copied.
	 */
	private UpdateObject object;

	public void setColorText2(int colorText2) {
		this.colorText2 = colorText2;
	}

	public void setTextScale2(float textScale2) {
		this.textScale2 = textScale2;
	}

	public void setColorTextActive2(int colorTextActive2) {
		this.colorTextActive2 = colorTextActive2;
	}

	public int getColorText2() {
		return colorText2;
	}

	public float getTextScale2() {
		return textScale2;
	}

	public int getColorTextActive2() {
		return colorTextActive2;
	}

	public int getColorTextHover2() {
		return colorTextHover2;
	}

	public GuiButtonAdvancedUpdater(int id, float x, float y, float width, float height, String name) {
		super(id, x, y, width, height, name);
	}

	public void setColorTextHover2(int colorTextHover2) {
		this.colorTextHover2 = colorTextHover2;
	}

	/**
	 * A colorText of -1 acts as a sentinel: neither line is drawn at all. In the disabled branch
	 * only the first line gets a color, colorTextDisable, so the second line keeps -1.
	 */
	protected void drawText() {
		int colorText = -1;
		int colorText2 = -1;
		if (isNotEqual(this.colorText, -1)) {
			if (GuiButtonAdvancedUpdater.isZero(enabled ? 1 : 0)) {
				colorText = this.colorTextDisable;
			} else if (GuiButtonAdvancedUpdater.isNonZero(isHovered() ? 1 : 0)
					&& GuiButtonAdvancedUpdater.isZero(active ? 1 : 0)) {
				colorText = this.colorTextHover;
				colorText2 = this.colorTextHover2;
			} else if (GuiButtonAdvancedUpdater.isNonZero(active ? 1 : 0)) {
				colorText = this.colorTextActive;
				colorText2 = this.colorTextActive2;
			} else {
				colorText = this.colorText;
				colorText2 = this.colorText2;
			}
			// Each line is lifted by 4 times its own scale, then pushed 15 scaled units above or
			// below the button's vertical centre; with textScale 2 the first line starts at centre
			// - 8 - ScaleGui.get(15).
			final float halfYScale = 4 * textScale;
			final float halfYScale2 = 4 * textScale2;
			GuiDrawUtils.drawStringNoScale(this.font, object.patchName, this.xPosition + ScaleGui.get(10.0F),
					this.yPosition + this.height / 2f - halfYScale - ScaleGui.get(15), textScale, colorText);
			GuiDrawUtils.drawStringNoScale(this.font, object.date, this.xPosition + ScaleGui.get(10.0F),
					this.yPosition + this.height / 2f - halfYScale2 + ScaleGui.get(15), textScale2,
					colorText2);
		}
	}

	/**
	 * Everything below is drawn only while visible is true; the text is drawn last so it sits on
	 * top of the background and texture.
	 */
	public void drawButton(int mouseX, int mouseY) {
		if (GuiButtonAdvancedUpdater.isNonZero(visible ? 1 : 0)) {
			final boolean isHovered = this.isHovered(mouseX, mouseY);
			if (GuiButtonAdvancedUpdater.isNonZero(isHovered ? 1 : 0) && GuiButtonAdvancedUpdater.isZero(hovered ? 1 : 0)) {
			}
			// Stores the fresh hit test against mouseX and mouseY in hovered before the animation
			// step and the state checks that follow.
			this.hovered = isHovered;
			this.updateAnimation(isHovered);
			// The background is skipped when colorBackground is -1, and each state colour that is
			// -1 falls through to the next branch, ending at colorBackground.
			if (isNotEqual(this.colorBackground, -1))
				if (GuiButtonAdvancedUpdater.isZero(enabled ? 1 : 0)
						&& isNotEqual(this.colorDisableBackground, -1))
					GuiDrawUtils.drawRoundedRect(this.xPosition, this.yPosition, this.width, this.height, this.rounted,
							this.colorDisableBackground, 1.0);
				else if (GuiButtonAdvancedUpdater.isNonZero(isHovered() ? 1 : 0) && isNotEqual(this.colorHoverBackground, -1)
						&& GuiButtonAdvancedUpdater.isZero(active ? 1 : 0))
					GuiDrawUtils.drawRoundedRect(this.xPosition, this.yPosition, this.width, this.height, this.rounted,
							this.colorHoverBackground, 1.0);
				else if (GuiButtonAdvancedUpdater.isNonZero(active ? 1 : 0)
						&& isNotEqual(this.colorActiveBackground, -1))
					GuiDrawUtils.drawRoundedRect(this.xPosition, this.yPosition, this.width, this.height, this.rounted,
							this.colorActiveBackground, 1.0);
				else
					GuiDrawUtils.drawRoundedRect(this.xPosition, this.yPosition, this.width, this.height, this.rounted,
							this.colorBackground, 1.0);
		// Same fall-through for textures: a null state texture gives way to the next one, and
		// nothing is drawn when the base texture is null.
		if (isNotNull(texture))
			if (GuiButtonAdvancedUpdater.isZero(enabled ? 1 : 0) && isNotNull(textureDisable))
				GuiUtils.drawImageNew(textureDisable, this.xPosition, this.yPosition, this.width, this.height,
						1.0);
			else if (GuiButtonAdvancedUpdater.isNonZero(isHovered() ? 1 : 0) && isNotNull(textureHover)
					&& GuiButtonAdvancedUpdater.isZero(active ? 1 : 0))
				GuiUtils.drawImageNew(textureHover, this.xPosition, this.yPosition, this.width, this.height,
						1.0);
			else if (GuiButtonAdvancedUpdater.isNonZero(active ? 1 : 0) && isNotNull(textureActive))
				GuiUtils.drawImageNew(textureActive, this.xPosition, this.yPosition, this.width, this.height,
						1.0);
			else
				GuiUtils.drawImageNew(texture, this.xPosition, this.yPosition, this.width, this.height, 1.0);
		// The arrow appears only when the button is hovered, enabled and not active, at a fixed
		// scaled offset of (317, 35) and a size of 10 by 16.
		if (GuiButtonAdvancedUpdater.isNonZero(isHovered() ? 1 : 0) && GuiButtonAdvancedUpdater.isZero(active ? 1 : 0)
				&& GuiButtonAdvancedUpdater.isNonZero(enabled ? 1 : 0))
			GuiUtils.drawImageNew(GuiUpdatesNew.right,
					this.xPosition + ScaleGui.get(317), this.yPosition + ScaleGui.get(35),
					ScaleGui.get(10), ScaleGui.get(16), 1.0);
		this.drawText();
		}
	}

	public UpdateObject getObject() {
		return object;
	}

	public void setObject(UpdateObject object) {
		this.object = object;
	}

	/**
	 * Small comparison helpers used in place of direct boolean and int tests throughout this
	 * class.
	 */
	private static boolean isNotEqual(int actual, int notExpected) {
		return actual != notExpected;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static boolean isNotNull(Object obj) {
		return obj != null;
	}

}
