/*
 * An immutable holder for twenty-one values of mixed types, set once through the constructor and
 * only read after that. The constructor stores each argument as given, with no checks and no
 * copies. Reference fields can therefore be null, and the bundles, lists, location and wrapper
 * objects stay shared with whoever passed them in.
 */
package web.bridge.parcel;

import android.location.Location;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * The record ParcelReaderCreator rebuilds from a parcel: one value per field id 1 to 21, in id
 * order.
 */
public final class ParcelRecord {

    public final int recordPayloadVersion;
    public final long recordCreationDate;
    /**
     * Bundle is mutable and is kept by reference, so changes made through another reference also
     * show up here.
     */
    public final Bundle contentReference;
    public final int recordMetrics;
    public final ArrayList<String> recordContentEvidenceNumerationList;
    public final boolean htmlPayloadHasContent;
    public final int metricsMetrics;
    public final boolean metricsPayloadHasContent;
    public final String metricsNumerationContentId;
    /**
     * A ParcelInfo wrapping its own long, separate from the plain long in recordCreationDate. It
     * may be null, since nothing checks it.
     */
    public final ParcelInfo metricsDifferentialContentDate;
    /**
     * Location is mutable, and this field shares the caller's instance rather than holding a
     * snapshot.
     */
    public final Location location;
    public final String recordClientLinkPrefix;
    public final Bundle recordNetworkNumerationList;
    public final Bundle recordAndroidNumerationList;
    public final ArrayList<String> recordKeywordList;
    public final String recordNetworkLinkNetwork;
    public final String recordLabel;
    public final boolean clientPrinterHasRecordData;
    /**
     * A RecordLimit wrapping one int. It may be null because the constructor does not check it.
     */
    public final RecordLimit printerPrintContents;
    public final int networkState;
    public final String recordTag;

    /**
     * The parameters run in the same order as the fields. Several neighbours share a type (the two
     * Bundles, the Strings, the booleans and the ints), so a swapped pair still compiles and
     * silently lands in the wrong field.
     */
    public ParcelRecord(int recordPayloadVersion, long recordCreationDate, Bundle contentReference,
            int recordMetrics, ArrayList<String> recordContentEvidenceNumerationList, boolean htmlPayloadHasContent,
            int metricsMetrics, boolean metricsPayloadHasContent, String metricsNumerationContentId,
            ParcelInfo metricsDifferentialContentDate, Location location, String recordClientLinkPrefix,
            Bundle recordNetworkNumerationList, Bundle recordAndroidNumerationList, ArrayList<String> recordKeywordList,
            String recordNetworkLinkNetwork, String recordLabel, boolean clientPrinterHasRecordData,
            RecordLimit printerPrintContents, int networkState, String recordTag) {
        // These are plain assignments with no validation, so any range or null rules must hold
        // before the record is built.
        this.recordPayloadVersion = recordPayloadVersion;
        this.recordCreationDate = recordCreationDate;
        this.contentReference = contentReference;
        this.recordMetrics = recordMetrics;
        this.recordContentEvidenceNumerationList = recordContentEvidenceNumerationList;
        this.htmlPayloadHasContent = htmlPayloadHasContent;
        this.metricsMetrics = metricsMetrics;
        this.metricsPayloadHasContent = metricsPayloadHasContent;
        this.metricsNumerationContentId = metricsNumerationContentId;
        this.metricsDifferentialContentDate = metricsDifferentialContentDate;
        this.location = location;
        this.recordClientLinkPrefix = recordClientLinkPrefix;
        this.recordNetworkNumerationList = recordNetworkNumerationList;
        this.recordAndroidNumerationList = recordAndroidNumerationList;
        this.recordKeywordList = recordKeywordList;
        this.recordNetworkLinkNetwork = recordNetworkLinkNetwork;
        this.recordLabel = recordLabel;
        this.clientPrinterHasRecordData = clientPrinterHasRecordData;
        this.printerPrintContents = printerPrintContents;
        this.networkState = networkState;
        this.recordTag = recordTag;
    }
}
