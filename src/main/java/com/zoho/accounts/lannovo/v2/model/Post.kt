package com.zoho.accounts.lannovo.v2.model

/**
 * One row of the Post table; id is its key.
 */
data class Post(val userId: Int, val id: Int, val title: String, val body: String)
