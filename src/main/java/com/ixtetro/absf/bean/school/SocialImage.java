/*
 * Pairs an original image value with its thumbnail; the two are set independently, and either may
 * be null.
 */
package com.ixtetro.absf.bean.school;

public class SocialImage {

	private String original;

	private String thumbnail;

	public void setOriginal(String original) {
		this.original = original;
	}

	public String getOriginal() {
		return original;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public String getThumbnail() {
		return thumbnail;
	}

}
