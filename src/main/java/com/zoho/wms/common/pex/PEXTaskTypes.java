package com.zoho.wms.common.pex;

/**
 * The chat operations the messenger sends as PEX tasks.
 */
public enum PEXTaskTypes {
	CREATE_CHAT,
	CREATE_GROUP_CHAT,
	JOIN_CHAT,
	ATTACH_JOIN_CHAT,
	QUIT_CHAT,
	ADD_MEMBER,
	DELETE_MEMBER,
	CHAT_MSG,
	CHAT_INFO_MSG,
	INFO_MSG
}
