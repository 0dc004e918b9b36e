/*
 * Holds one result row as twelve string fields with plain getters and setters; nothing here
 * converts or checks values, so whatever is set, null included, is returned as it is.
 */
package com.welvodor.photoorganizer;

/**
 * One row of tbl_Item (Col_A..Col_J), joined with its category (Col_K id, Col_L name).
 */
public class DatabaseColumn {
	/**
	 * In tbl_Item, as PO_NewItemActivity writes it, Col_A is the key an edit is matched on.
	 */
	private String Col_A;
	private String Col_B;
	private String Col_C;
	private String Col_D;
	/**
	 * Col_E holds the item's title.
	 */
	private String Col_E;
	private String Col_F;
	/**
	 * Col_G holds the photo: a content Uri or a file name in the pictures folder.
	 */
	private String Col_G;
	/**
	 * Col_H holds the place as "lat,lng", or an empty string when there is none.
	 */
	private String Col_H;
	/**
	 * New items get an empty string here and in Col_J.
	 */
	private String Col_I;
	private String Col_J;
	private String Col_K;
	private String Col_L;

	public String getCol_A() {
		return Col_A;
	}

	public void setCol_A(String col_A) {
		Col_A = col_A;
	}

	public String getCol_B() {
		return Col_B;
	}

	public void setCol_B(String col_B) {
		Col_B = col_B;
	}

	public String getCol_C() {
		return Col_C;
	}

	public void setCol_C(String col_C) {
		Col_C = col_C;
	}

	public String getCol_D() {
		return Col_D;
	}

	public void setCol_D(String col_D) {
		Col_D = col_D;
	}

	public String getCol_E() {
		return Col_E;
	}

	public void setCol_E(String col_E) {
		Col_E = col_E;
	}

	public String getCol_F() {
		return Col_F;
	}

	public void setCol_F(String col_F) {
		Col_F = col_F;
	}

	public String getCol_G() {
		return Col_G;
	}

	public void setCol_G(String col_G) {
		Col_G = col_G;
	}

	public String getCol_H() {
		return Col_H;
	}

	public void setCol_H(String col_H) {
		Col_H = col_H;
	}

	public String getCol_I() {
		return Col_I;
	}

	public void setCol_I(String col_I) {
		Col_I = col_I;
	}

	public String getCol_J() {
		return Col_J;
	}

	public void setCol_J(String col_J) {
		Col_J = col_J;
	}

	public String getCol_K() {
		return Col_K;
	}

	public void setCol_K(String col_K) {
		Col_K = col_K;
	}

	public String getCol_L() {
		return Col_L;
	}

	public void setCol_L(String col_L) {
		Col_L = col_L;
	}
}
