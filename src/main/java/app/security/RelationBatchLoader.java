package app.security;

import androidx.collection.LongSparseArray;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The chunk loader Room's RelationUtil calls back with for a key map too large for one query: it
 * loads the chunk through the same relation loader of SecretVaultRepository, chosen by kind (0
 * passkeys, 1 password descriptions, 2 secret urls, 3 historic secret data, 4 secret type fields,
 * 5 password names, 6 custom column fields, 7 file infos, 8 secret tags, 9 secret data).
 */
public final class RelationBatchLoader implements Function1 {
    public final int kind;
    public final SecretVaultRepository repository;

    public RelationBatchLoader(SecretVaultRepository repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object chunk) {
        LongSparseArray map = (LongSparseArray) chunk;
        switch (this.kind) {
            case 0:
                this.repository.loadPasskeys(map);
                break;
            case 1:
                this.repository.loadPasswordDescriptions(map);
                break;
            case 2:
                this.repository.loadSecretUrls(map);
                break;
            case 3:
                this.repository.loadHistoricSecretData(map);
                break;
            case 4:
                this.repository.loadSecretTypeFields(map);
                break;
            case 5:
                this.repository.loadPasswordNames(map);
                break;
            case 6:
                this.repository.loadCustomColumnFields(map);
                break;
            case 7:
                this.repository.loadFileInfos(map);
                break;
            case 8:
                this.repository.loadSecretTags(map);
                break;
            default:
                this.repository.loadSecretData(map);
                break;
        }
        return Unit.INSTANCE;
    }
}
