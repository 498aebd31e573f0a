/*
 * Function object that returns the shared ZDRepository.Holder.INSTANCE on every call.
 */
package com.zoho.desk.provider.respositorylayer

internal object ZDRepositoryCompanionInstanceClosure2 :
    () -> ZDRepository {
    override operator fun invoke(): ZDRepository {
        return ZDRepository.Holder.INSTANCE
    }
}
