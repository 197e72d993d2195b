/*
 * Builds a parcel record by hand and checks the reader. Known field ids fill the record, unknown
 * ids are skipped by their size, unwritten fields keep their defaults, and reading stops exactly
 * at the record's declared end. A second test shifts the declared size so that end no longer
 * matches and expects BadParcelableException.
 */
package web.bridge.parcel;

import static org.junit.Assert.*;

import android.os.BadParcelableException;
import android.os.Parcel;

import java.util.Arrays;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelReaderCreatorTest {

    /** Writes a header (id low 16 bits, body size high 16 bits) and then the body. */
    private static void field(Parcel p, int id, Consumer<Parcel> body) {
        // A zero placeholder int reserves the header slot, which is patched once the body's size
        // is known.
        int header = p.dataPosition();
        p.writeInt(0);
        int start = p.dataPosition();
        body.accept(p);
        int end = p.dataPosition();
        p.setDataPosition(header);
        // For example, id 99 with an 8-byte long body gives 99 | 8 << 16 = 524387.
        p.writeInt(id | (end - start) << 16);
        // Moves back past the body so the next field is written after it rather than over it.
        p.setDataPosition(end);
    }

    private static Parcel record(int sizeError) {
        Parcel p = Parcel.obtain();
        field(p, 0x4f45, r -> {
            field(r, 21, b -> b.writeString("tag"));
            // Field 99 matches none of the asserted fields, and the fields after it read correctly
            // only if the reader skips its body by the size in its header.
            field(r, 99, b -> b.writeLong(7L));
            field(r, 1, b -> b.writeInt(3));
            field(r, 15, b -> b.writeStringList(Arrays.asList("a", "b")));
            field(r, 2, b -> b.writeLong(1234567890123L));
            field(r, 9, b -> b.writeString("content-id"));
        });
        int end = p.dataPosition();
        p.setDataPosition(0);
        int header = p.readInt();
        p.setDataPosition(0);
        // Adds sizeError to the size half of the outer header, so record(-4) declares an end 4
        // bytes before the fields actually end.
        p.writeInt(header + (sizeError << 16));
        p.setDataPosition(end);
        // The trailing int lets a test check where the reader leaves the parcel after the record.
        p.writeInt(-1); // whatever follows the record
        // Rewinds so the creator starts at the outer header.
        p.setDataPosition(0);
        return p;
    }

    @Test
    public void readsTheFieldsItKnowsAndSkipsOthers() {
        Parcel p = record(0);
        ParcelRecord r = (ParcelRecord) new ParcelReaderCreator().createFromParcel(p);
        assertEquals(3, r.recordPayloadVersion);
        assertEquals(1234567890123L, r.recordCreationDate);
        assertEquals("content-id", r.metricsNumerationContentId);
        assertEquals(Arrays.asList("a", "b"), r.recordKeywordList);
        assertEquals("tag", r.recordTag);
        assertEquals(0, r.networkState);
        assertFalse(r.htmlPayloadHasContent);
        assertNull(r.location);
        assertNull(r.contentReference);
        assertNull(r.printerPrintContents);
        // Reading -1 next proves the creator stopped exactly at the record's end, neither short of
        // it nor past it.
        assertEquals(-1, p.readInt());
        assertEquals(3, new ParcelReaderCreator().newArray(3).length);
        assertTrue(new ParcelReaderCreator().newArray(3) instanceof ParcelRecord[]);
    }

    @Test(expected = BadParcelableException.class)
    public void failsWhenTheDeclaredEndIsNotWhereReadingStops() {
        new ParcelReaderCreator().createFromParcel(record(-4));
    }
}
