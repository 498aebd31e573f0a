/*
 * Reports the chosen sign-in problem mode as an integer.
 */
package com.zoho.accounts.lannovo.v2.listener

interface ProblemSignInListener {
    fun onSuccess(problemSolveMode: Int)
}
