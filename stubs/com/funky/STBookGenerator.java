// Stand-in for the vendor's native word-book builder com.funky.STBookGenerator (a native library
// that can't be had): writes the word-book file (.hd) the AI card reads, from the book's meta JSON
// and the words' JSON given by the listener.
//
// File layout (big-endian):
//   "STHD"                      magic
//   u64 format                  the format/version number the caller passes
//   u64 bookId
//   u32 wordCount
//   u32 metaLength, meta        the book's meta JSON, UTF-8
//   wordCount x (u32 hash, u32 offset, u32 length)
//                               index sorted by hash: FNV-1a of the lower-cased "word" field
//                               (or of the whole record), offset from the file start
//   records                     each word's JSON, UTF-8
//   u32 crc32                   of everything before it
package com.funky;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.zip.CRC32;

public class STBookGenerator {

    /** Gives the generator the book's meta JSON and each word's JSON by index. */
    public interface Listener {
        String getMeta();

        String getWord(int index);
    }

    private static final byte[] MAGIC = {'S', 'T', 'H', 'D'};
    private static final STBookGenerator instance = new STBookGenerator();

    private Listener listener;

    public static STBookGenerator getInstance() {
        return instance;
    }

    public synchronized void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Writes the words start .. start + count - 1 (as the listener gives them; empty ones are left
     * out) into a new file at path. Returns the number of words written, or -1 when there is no
     * listener, the meta is empty or the file can't be written.
     */
    public synchronized int generateHashRecord(long format, long bookId, int start, int count, String path) {
        Listener source = listener;
        if (source == null || path == null || count < 0) {
            return -1;
        }
        String meta = source.getMeta();
        if (meta == null || meta.isEmpty()) {
            return -1;
        }
        List<Record> records = new ArrayList<>();
        for (int i = start; i < start + count; i++) {
            String word = source.getWord(i);
            if (word == null || word.isEmpty()) {
                continue;
            }
            records.add(new Record(hash(key(word)), word.getBytes(StandardCharsets.UTF_8)));
        }
        Collections.sort(records, (a, b) -> Integer.compareUnsigned(a.hash, b.hash));
        byte[] metaBytes = meta.getBytes(StandardCharsets.UTF_8);
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(buffer);
            out.write(MAGIC);
            out.writeLong(format);
            out.writeLong(bookId);
            out.writeInt(records.size());
            out.writeInt(metaBytes.length);
            out.write(metaBytes);
            int offset = buffer.size() + records.size() * 12;
            for (Record record : records) {
                out.writeInt(record.hash);
                out.writeInt(offset);
                out.writeInt(record.data.length);
                offset += record.data.length;
            }
            for (Record record : records) {
                out.write(record.data);
            }
            out.flush();
            CRC32 crc = new CRC32();
            crc.update(buffer.toByteArray());
            out.writeInt((int) crc.getValue());
            out.flush();

            File file = new File(path);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                return -1;
            }
            try (FileOutputStream stream = new FileOutputStream(file)) {
                buffer.writeTo(stream);
            }
            return records.size();
        } catch (IOException e) {
            return -1;
        }
    }

    /** The lower-cased "word" field of a word record, or the whole record if it has none. */
    private static String key(String json) {
        try {
            String word = new JSONObject(json).optString("word", "");
            if (!word.isEmpty()) {
                return word.toLowerCase(Locale.ROOT);
            }
        } catch (JSONException ignored) {
        }
        return json;
    }

    /** 32-bit FNV-1a over the UTF-8 bytes. */
    private static int hash(String text) {
        int hash = 0x811c9dc5;
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            hash ^= (b & 0xff);
            hash *= 0x01000193;
        }
        return hash;
    }

    private static final class Record {
        final int hash;
        final byte[] data;

        Record(int hash, byte[] data) {
            this.hash = hash;
            this.data = data;
        }
    }
}
