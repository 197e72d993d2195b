/*
 * Rebuilds a ParcelRecord from a Parcel written as a run of tagged fields. readRecordHeader gives
 * the end position. The loop then reads one int header per field, takes its low 16 bits as the
 * field id to choose a typed reader, and skips unknown ids. Each value starts at a zero, false or
 * null default, so any field missing from the parcel keeps that default. After ensureAtEnd, the 21
 * values go into the ParcelRecord constructor in field-id order.
 */
package web.bridge.parcel;

import support.base.util.common.ParcelUtils;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelReaderCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel input) {
        // These defaults are listed in the same order as field ids 1 to 21.
        int recordPayloadVersion = 0;
        long recordCreationDate = 0L;
        Bundle contentReference = null;
        int recordMetrics = 0;
        ArrayList<String> recordContentEvidenceNumerationList = null;
        boolean htmlPayloadHasContent = false;
        int metricsMetrics = 0;
        boolean metricsPayloadHasContent = false;
        String metricsNumerationContentId = null;
        ParcelInfo metricsDifferentialContentDate = null;
        Location location = null;
        String recordClientLinkPrefix = null;
        Bundle recordNetworkNumerationList = null;
        Bundle recordAndroidNumerationList = null;
        ArrayList<String> recordKeywordList = null;
        String recordNetworkLinkNetwork = null;
        String recordLabel = null;
        boolean clientPrinterHasRecordData = false;
        RecordLimit printerPrintContents = null;
        int networkState = 0;
        String recordTag = null;

        // end is compared with dataPosition, so it is an absolute position in the parcel, not a
        // length.
        int end = ParcelUtils.readRecordHeader(input);

        // If an id appears twice, the later read overwrites the earlier value for that field.
        while (input.dataPosition() < end) {
            // The full header, not only its id, is passed to each reader and to skipField. For
            // example, header 0x00050003 masks to id 3 and is read as the contentReference bundle.
            int previous = input.readInt();
            // The field id is stored in the low 16 bits of each header.
            switch ((previous & 0xffff)) {

                case 1:
                    recordPayloadVersion = ParcelUtils.readInt(input, previous);
                    break;

                case 2:
                    // Field 2 is the only long in the record.
                    recordCreationDate = ParcelUtils.readLong(input, previous);
                    break;

                case 3:
                    contentReference = ParcelUtils.readBundle(input, previous);
                    break;

                case 4:
                    recordMetrics = ParcelUtils.readInt(input, previous);
                    break;

                case 5:
                    recordContentEvidenceNumerationList = ParcelUtils.readStringList(input, previous);
                    break;

                case 6:
                    htmlPayloadHasContent = ParcelUtils.readBoolean(input, previous);
                    break;

                case 7:
                    metricsMetrics = ParcelUtils.readInt(input, previous);
                    break;

                case 8:
                    metricsPayloadHasContent = ParcelUtils.readBoolean(input, previous);
                    break;

                case 9:
                    metricsNumerationContentId = ParcelUtils.readString(input, previous);
                    break;

                case 10:
                    // Fields 10, 11 and 19 hold nested Parcelables, and each is read with the
                    // CREATOR of its own type.
                    metricsDifferentialContentDate = ParcelUtils.readParcelable(input, previous, ParcelInfo.CREATOR);
                    break;

                case 11:
                    location = ParcelUtils.readParcelable(input, previous, Location.CREATOR);
                    break;

                case 12:
                    recordClientLinkPrefix = ParcelUtils.readString(input, previous);
                    break;

                case 13:
                    recordNetworkNumerationList = ParcelUtils.readBundle(input, previous);
                    break;

                case 14:
                    recordAndroidNumerationList = ParcelUtils.readBundle(input, previous);
                    break;

                case 15:
                    recordKeywordList = ParcelUtils.readStringList(input, previous);
                    break;

                case 16:
                    recordNetworkLinkNetwork = ParcelUtils.readString(input, previous);
                    break;

                case 17:
                    recordLabel = ParcelUtils.readString(input, previous);
                    break;

                case 18:
                    clientPrinterHasRecordData = ParcelUtils.readBoolean(input, previous);
                    break;

                case 19:
                    printerPrintContents = ParcelUtils.readParcelable(input, previous, RecordLimit.CREATOR);
                    break;

                case 20:
                    networkState = ParcelUtils.readInt(input, previous);
                    break;

                case 21:
                    recordTag = ParcelUtils.readString(input, previous);
                    break;

                default:
                    // Unknown ids are skipped rather than rejected, so parcels that carry extra
                    // fields still decode.
                    ParcelUtils.skipField(input, previous);
                    break;
            }
        }

        // Called only after the loop, so it sees the position where reading of the last field
        // stopped.
        ParcelUtils.ensureAtEnd(input, end);
        // Arguments follow field ids 1 through 21. Adding a field needs a new case, a new default
        // and a constructor argument in the matching slot.
        return new ParcelRecord(recordPayloadVersion, recordCreationDate, contentReference,
                recordMetrics, recordContentEvidenceNumerationList, htmlPayloadHasContent,
                metricsMetrics, metricsPayloadHasContent, metricsNumerationContentId, metricsDifferentialContentDate,
                location, recordClientLinkPrefix, recordNetworkNumerationList,
                recordAndroidNumerationList, recordKeywordList, recordNetworkLinkNetwork, recordLabel,
                clientPrinterHasRecordData, printerPrintContents, networkState, recordTag);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns a ParcelRecord array of the requested length with every entry null, as
        // Parcelable.Creator needs for reading arrays.
        return new ParcelRecord[i];
    }
}
