/*
 * Supplies the shared ZDRemoteDataHandler instance from its Holder whenever it is invoked.
 */
package com.zoho.desk.provider.respositorylayer.remote

object ZDRemoteDataHandlerCompanionInstanceClosure2 : () -> ZDRemoteDataHandler {
    override fun invoke(): ZDRemoteDataHandler {
        return ZDRemoteDataHandler.Holder.INSTANCE
    }
}
