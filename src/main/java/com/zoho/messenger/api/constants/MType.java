package com.zoho.messenger.api.constants;

/**
 * Message kind codes; getNumericType gives the int carried for each constant.
 */
public enum MType {
	 ZOHO_MSG(0x1),
	 WM_CUSTOM_MSG(0x2),
	 WM_CROSSPRD_MSG(0x4),
	
	 /** join message */
	 WM_JOIN(0xa),
	
	/** text message */
	 WM_TXT_MSG(0xc),
	
	/** user status message */
	 WM_NFY_USERSTATUS(0xd),
	
	/** a member addition notification */
	 WM_NFY_MEMBERADD(0xe),
	
	/** a member deletion notification */
	 WM_NFY_MEMBERDELETE(0xf),
	
	/** info message */
	 WM_NFY_INFOMSG(0x10),
	

	 /**
	  * Codes are not contiguous; 0x11 and 0x12 have no constant here.
	  */
	 WM_NFY_TITLECHANGE(0x13),

	 WM_NFY_ATTACH(0x14),

	 WM_NFY_INVITE(0x15),

	 WM_NFY_REMOVE(0x16),
	
	 WM_STATUS_CHANGE(0x17),
	
	 WM_CONTACTS_UPDATE(0x1b),

	 /**
	  * Constants are not in numeric order; 0x34 comes before 0x2b.
	  */
	 WM_CONTACTS_DETAILS(0x34),

	 WM_ACS_MSG(0x2b),

	 WM_CONTACTS_MSG(0x66),

	 WM_NFY_TYPING(0x68),
	
	 WM_NFY_IDLE(0x69),
	
	 WM_NFY_TXTENTRD(0x6e);
	 
	/**
	 * Fixed once per constant in the constructor.
	 */
	private int type = 0;

	private MType(int type) {
		this.type = type;
	}

	public int getNumericType() {
		return this.type;
	}
}
