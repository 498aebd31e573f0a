package zennonix.device;

/*
 * First-commit lines that were taken out of DeviceInfoRepository with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// DeviceInfoRepository.java, first-commit lines 81-83
    public final Object runOnDispatcher(td.c_2 continuationImpl) {
        ServerError serverError = new ServerError(this, null);
        y dispatcher = this.dispatcher;
// DeviceInfoRepository.java, first-commit lines 97-98
        f_2 defaultDispatcher = P_2.a;
        return E_2.K(e_2.g, new Analytics(repository, clickHandler, collectionName, compress, insertIfAbsent, null), continuation);
