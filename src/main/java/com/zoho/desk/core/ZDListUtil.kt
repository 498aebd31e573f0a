package com.zoho.desk.core

/**
 * The items joined by commas, as the API takes a list in one query parameter, e.g. "1,2,3".
 */
fun List<Any>.listToString(): String = joinToString(",")
