/*
 * Lists the three kinds of mention a ZDMentionedData entry can carry.
 */
package com.zoho.desk.richtexteditor

enum class ZDMentionedType(){
    AGENT,TEAM,TICKET
}
