package com.zoho.commons;

/**
 * A theme color given to ZohoLiveChat.Chat.setThemeColor, read back as one rgb value.
 */
public class Color {

	private final int rgb;

	public Color(int red, int green, int blue) {
		this.rgb = 0xff000000 | ((red & 0xff) << 16) | ((green & 0xff) << 8) | (blue & 0xff);
	}

	public int getRGB() {
		return rgb;
	}
}
