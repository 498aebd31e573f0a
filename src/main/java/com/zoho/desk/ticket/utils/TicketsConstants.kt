/*
 * Top-level string constants shared across the ticket package. The keys from FROM through INCLUDE
 * are the query parameter names that ZDTicketListViewModel puts into the ticket list request.
 * Letter case varies between constants and values, so each must be matched exactly.
 */
package com.zoho.desk.ticket.utils

const val CLOSED="closed"

const val ON_HOLD="on hold"

const val PROVIDER = ".provider"

//Results Fetching

const val FROM = "from"

const val DEPARTMENT_ID = "departmentId"

const val ASSIGNEE = "assignee"

const val CHANNEL = "channel"

const val STATUS = "status"

const val SORT_BY = "sortBy"

const val VIEW_ID = "viewId"

const val RECEIVED_IN_DAYS = "receivedInDays"

const val DUE_DATE = "dueDate"

const val PRIORITY = "priority"

const val LIMIT = "limit"

const val INCLUDE = "include"

/**
 * PENDING and SUCCESS are uppercase while FAILED is lowercase, so status comparisons must use
 * these constants rather than a common case.
 */
const val PENDING = "PENDING"

const val SUCCESS = "SUCCESS"

const val FAILED = "failed"

const val POSITIVE = "POSITIVE"

const val NEGATIVE = "NEGATIVE"

const val PAID_USER = "Paid user"

const val CONVERSATION_VIEW = "conversation_view"

const val UPDATED = "UPDATED"

const val DELETED = "DELETED"

const val DELETE = "DELETE"

const val INTERNAL_INLINE_IMAGEURL = "internalInlineImageUrl"

const val IMAGE = "image"

const val EMAIL = "Email"

const val SKIP_PLAIN_TEXT_CONVERSION="skipPlainTextConversion"

const val LOAD_INITIAL = "loadInitial"

const val LOAD_AFTER = "loadAfter"

const val ALLOWED_VALUES="allowedValues"

const val COMMENT="comment"

const val FEEDBACK="feedback"

const val DRAFT="DRAFT"

const val EMPTY_LIST = "emptyList"

const val PRIVATE = "private"

const val THREAD="thread"

const val NEED_PUBLIC="needPublic"

const val OTHER = "other"

const val POST = "POST"

const val IN="in"

const val OUT="out"

const val ADDED = "ADDED"

const val ROLES = "roles"
