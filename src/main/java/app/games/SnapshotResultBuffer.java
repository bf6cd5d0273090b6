/*
 * Wraps a snapshot DataHolder in DataHolderResult and, depending on how many rows it holds, reads
 * row 0 alone or rows 0 and 1 as metadata paired with the first and second Contents. The holder is
 * closed in finally whatever the row count, so every row read has to happen inside the try.
 */
package app.games;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.games.snapshot.SnapshotContentsEntity;
import com.google.android.gms.games.snapshot.SnapshotEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataRef;

public final class SnapshotResultBuffer extends DataHolderResult {
    public SnapshotResultBuffer(DataHolder dataHolder, Contents firstContents, Contents secondContents, Contents thirdContents) {
        super(dataHolder);
        try {
            // Zero rows skips all reads, one row reads row 0, and two or more rows read rows 0 and
            // 1 only, so a three-row holder leaves row 2 unread.
            int rowCount = dataHolder.getCount();
            if(rowCount != 0) {
                if(rowCount == 1) {
                    // The single-row case passes Preconditions.checkState the check that the status code is not 4004.
                    Preconditions.checkState(dataHolder.getStatusCode() != 4004);
                    SnapshotMetadataEntity metadataEntity = new SnapshotMetadataEntity(new SnapshotMetadataRef(dataHolder, 0));
                    new SnapshotEntity(metadataEntity, new SnapshotContentsEntity(firstContents));
                }
                else {
                    SnapshotMetadataEntity firstMetadata = new SnapshotMetadataEntity(new SnapshotMetadataRef(dataHolder, 0));
                    new SnapshotEntity(firstMetadata, new SnapshotContentsEntity(firstContents));
                    SnapshotMetadataEntity secondMetadata = new SnapshotMetadataEntity(new SnapshotMetadataRef(dataHolder, 1));
                    new SnapshotEntity(secondMetadata, new SnapshotContentsEntity(secondContents));
                }
            }
        }
        finally {
            // Closing here also covers a failed checkState or row read, since the exception still
            // passes through finally before leaving the constructor.
            dataHolder.close();
        }
        new SnapshotContentsEntity(thirdContents);
    }
}
