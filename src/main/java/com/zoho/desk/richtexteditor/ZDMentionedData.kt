/*
 * Holds one mentioned entry; type defaults to AGENT and photoUrl may be null.
 */
package com.zoho.desk.richtexteditor

open class ZDMentionedData {
    var name:String = ""
    var id:String = ""
    var type:ZDMentionedType = ZDMentionedType.AGENT
    var photoUrl:String? = ""
}
