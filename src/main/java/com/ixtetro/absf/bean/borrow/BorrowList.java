/*
 * Carries one response: an error code, an error message, a data-type string and a list of DataBean
 * rows. Every value is kept as a String exactly as it was supplied, including times, price and
 * counts. Nothing is parsed or checked here, so any conversion or validation is up to the code
 * that reads the getters.
 */
package com.ixtetro.absf.bean.borrow;

import java.util.List;

public class BorrowList {

	/**
	 * The status fields of the response; both stay null until their setters are called.
	 */
	private String errorCode;
	private String errorMsg;
	private String dataType;
	/**
	 * The rows of the response; null until setData is called, and the list may be empty.
	 */
	private List<DataBean> data;

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	/**
	 * Returns the stored list itself, not a copy, so a change the caller makes to it is seen by
	 * every later reader of this bean.
	 */
	public List<DataBean> getData() {
		return data;
	}

	/**
	 * Keeps a reference to the caller's list rather than copying it, so later edits to that list
	 * show through getData.
	 */
	public void setData(List<DataBean> data) {
		this.data = data;
	}

	/**
	 * Static, so a row can be created on its own without an enclosing BorrowList instance; every
	 * field is a String and stays null until set.
	 */
	public static class DataBean {

		/**
		 * The time values are plain strings; no format is enforced, and no order between them is
		 * checked.
		 */
		private String BORRTIME;
		private String RETTIME;
		private String RETURNTIME;
		private String BBARCODE;
		private String BRANCHNAME;
		private String SEARCHCODE;
		private String REFCODE;
		private String C200A;
		private String C200F;
		private String C210D;
		/**
		 * Price and count are text as well, so parse them before doing arithmetic; nothing here
		 * guarantees they are numeric.
		 */
		private String PRICE;
		private String ISBN;
		private String NUMCOUNT;
		private String MARCCODE;
		private String D;
		private String LTSTATUS;
		private String RULEREFCODE;
		private String BKIREFCODE;
		private String FTM;
		private String EXPLAIN;
		private String ANNEX;
		private String M;
		private String SHFNUM;
		private String HUSTAIYAYAROWNUM;
		private String DZREFCODE;



		public String getHUSTAIYAYAROWNUM() {
			return HUSTAIYAYAROWNUM;
		}

		public void setHUSTAIYAYAROWNUM(String HUSTAIYAYAROWNUM) {
			this.HUSTAIYAYAROWNUM = HUSTAIYAYAROWNUM;
		}

		public String getREFCODE() {
			return REFCODE;
		}

		public void setREFCODE(String REFCODE) {
			this.REFCODE = REFCODE;
		}

		public String getBBARCODE() {
			return BBARCODE;
		}

		public void setBBARCODE(String BBARCODE) {
			this.BBARCODE = BBARCODE;
		}

		public String getISBN() {
			return ISBN;
		}

		public void setISBN(String ISBN) {
			this.ISBN = ISBN;
		}

		public String getC200A() {
			return C200A;
		}

		/**
		 * The parameter differs from the field only in case, so the bare assignment still writes
		 * the field; renaming the parameter to C200A would need this. in front of the field to
		 * keep working.
		 */
		public void setC200A(String c200A) {
			C200A = c200A;
		}

		public String getSEARCHCODE() {
			return SEARCHCODE;
		}

		public void setSEARCHCODE(String SEARCHCODE) {
			this.SEARCHCODE = SEARCHCODE;
		}

		public String getBORRTIME() {
			return BORRTIME;
		}

		public void setBORRTIME(String BORRTIME) {
			this.BORRTIME = BORRTIME;
		}

		public String getRETURNTIME() {
			return RETURNTIME;
		}

		public void setRETURNTIME(String RETURNTIME) {
			this.RETURNTIME = RETURNTIME;
		}

		public String getRETTIME() {
			return RETTIME;
		}

		public void setRETTIME(String RETTIME) {
			this.RETTIME = RETTIME;
		}

		public String getBRANCHNAME() {
			return BRANCHNAME;
		}

		public void setBRANCHNAME(String BRANCHNAME) {
			this.BRANCHNAME = BRANCHNAME;
		}

		public String getRULEREFCODE() {
			return RULEREFCODE;
		}

		public void setRULEREFCODE(String RULEREFCODE) {
			this.RULEREFCODE = RULEREFCODE;
		}

		public String getBKIREFCODE() {
			return BKIREFCODE;
		}

		public void setBKIREFCODE(String BKIREFCODE) {
			this.BKIREFCODE = BKIREFCODE;
		}

		public String getANNEX() {
			return ANNEX;
		}

		public void setANNEX(String ANNEX) {
			this.ANNEX = ANNEX;
		}



		public String getPRICE() {
			return PRICE;
		}

		public void setPRICE(String PRICE) {
			this.PRICE = PRICE;
		}

		public String getNUMCOUNT() {
			return NUMCOUNT;
		}

		public void setNUMCOUNT(String NUMCOUNT) {
			this.NUMCOUNT = NUMCOUNT;
		}

		public String getC210D() {
			return C210D;
		}

		public void setC210D(String C210D) {
			this.C210D = C210D;
		}

		public String getC200F() {
			return C200F;
		}

		public void setC200F(String C200F) {
			this.C200F = C200F;
		}


		public String getLTSTATUS() {
			return LTSTATUS;
		}

		public void setLTSTATUS(String LTSTATUS) {
			this.LTSTATUS = LTSTATUS;
		}

		public String getD() {
			return D;
		}

		/**
		 * The same case-only difference as in setC200A; the lowercase parameter does not shadow
		 * the field.
		 */
		public void setD(String d) {
			D = d;
		}

		public String getM() {
			return M;
		}

		public void setM(String m) {
			M = m;
		}

		public String getMARCCODE() {
			return MARCCODE;
		}

		/**
		 * The same rule holds in setMARCCODE, setFTM and setEXPLAIN: the parameter's first letter
		 * is lowercase, so the unqualified name on the left is the field.
		 */
		public void setMARCCODE(String mARCCODE) {
			MARCCODE = mARCCODE;
		}

		public String getFTM() {
			return FTM;
		}

		public void setFTM(String fTM) {
			FTM = fTM;
		}

		public String getEXPLAIN() {
			return EXPLAIN;
		}

		public void setEXPLAIN(String eXPLAIN) {
			EXPLAIN = eXPLAIN;
		}

		public String getDZREFCODE() {
			return DZREFCODE;
		}

		public void setDZREFCODE(String DZREFCODE) {
			this.DZREFCODE = DZREFCODE;
		}

		public String getSHFNUM() {
			return SHFNUM;
		}

		public void setSHFNUM(String SHFNUM) {
			this.SHFNUM = SHFNUM;
		}
	}
}
