/*
 * A FileProvider subclass with no code of its own.
 */
package com.zoho.desk.ticket.attachments

import androidx.core.content.FileProvider

class ZDFileProvider : FileProvider()
