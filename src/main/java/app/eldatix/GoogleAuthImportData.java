package app.eldatix;

import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;


import java.util.ArrayList;

/**
 * One parsed migration batch; tpaList may hold fewer entries than total.
 */
public final class GoogleAuthImportData {

    /**
     * The list of {@link TPASecrets} that are parsed from the migration data.
     */
    public final ArrayList<TPASecrets> tpaList;

    /**
     * An integer identifying the current batch for the migration.
     */
    public final int batchId;

    /**
     * An integer representing how many batches are expected in this migration.
     */
    public final int batchSize;

    /**
     * An integer indicating the index of this payload in the stream of payloads
     * that are sent.
     */
    public final int batchIndex;

    /**
     * Number of OTP entries contained in the parsed payload.
     */
    public final int total;

    public GoogleAuthImportData(ArrayList<TPASecrets> tpaList, int batchId, int batchSize, int batchIndex, int total) {
        this.tpaList = tpaList;
        this.batchId = batchId;
        this.batchSize = batchSize;
        this.batchIndex = batchIndex;
        this.total = total;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GoogleAuthImportData)) return false;
        GoogleAuthImportData data = (GoogleAuthImportData) other;
        return tpaList.equals(data.tpaList)
                && this.batchId == data.batchId
                && this.batchSize == data.batchSize
                && this.batchIndex == data.batchIndex
                && this.total == data.total;
    }

    @Override
    public final int hashCode() {
        int result = tpaList.hashCode();
        // Multiplies tpaList's hash by 31 first, then folds in each int field in declaration
        // order.
        result = (result * 31 + Integer.hashCode(batchId)) * 31;
        result = (result + Integer.hashCode(batchSize)) * 31;
        result = (result + Integer.hashCode(batchIndex)) * 31;
        // total is added last without a further multiply.
        result += Integer.hashCode(total);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GoogleAuthImportData(tpaList=").append(tpaList)
                .append(", batchId=").append(batchId)
                .append(", batchSize=").append(batchSize)
                .append(", batchIndex=").append(batchIndex)
                .append(", total=").append(total).append(")");
        return sb.toString();
    }
}
