/*
 * Holds one int and one object whose meaning depends on which constructor ran and which method is
 * then called. Depending on the object supplied, an instance acts as a bitmap encoder, a one-id
 * future lookup, a string-interning cache, a selection forwarder, a bottom-sheet action, an
 * image-bundle registration, or an alert-dialog builder whose setters fill a parameter object that
 * buildDialog then reads. Most instance methods cast target to the type they expect, so calling
 * one on an instance prepared for another role throws ClassCastException. Two static methods
 * create the word tables and check that an open database matches that schema.
 */
package app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.w0_2;
import androidx.camera.core.impl.q0_2;

import accessibility.CommandArgs;
import accessibility.FunctionObserver;

import adapter.ErrorInfo;
import adapter.FutureResolver;

import app.callbacks.ImageBundle;
import app.util2.FailedResult;
import app.util2.FutureFactory;

import ble.BleService;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import concurrent.PendingResult;

import encoding.EncodingMode;

import event.ValueConsumer;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.image.Options;

import page.LoadWordBookPageLambda;

import resource.ByteArrayResource;

import schema.TableColumn;
import schema.TableForeignKey;
import schema.TableIndex;
import schema.TableSchema;

import study.StudyCategoryHolder;

import strings.StringFormatter;

import transcode.ResourceConverter;

import widget.SelectionView;

public final class WordDatabaseHelper implements FutureResolver, q0_2, ResourceConverter, FunctionObserver, ValueConsumer {
    /**
     * Meaning depends on the role: JPEG quality, a theme resource id, a hash mask, a list cursor,
     * or an id that a matches or attach stores under.
     */
    public int index;
    /**
     * The role's collaborator, cast by the methods that use it to the type they need; null after
     * the no-argument constructor.
     */
    public Object target;


    public WordDatabaseHelper(int ordinal, Cloneable obj) {
        this.index = ordinal;
        this.target = obj;
    }

    public WordDatabaseHelper(int ordinal, Object obj) {
        this.target = obj;
        this.index = ordinal;
    }

    // Kind 8 selects the numeric encoding mode; any other kind selects JPEG at quality 100.
    public WordDatabaseHelper(int kind) {
        if (kind != 8) {
            this.target = Bitmap.CompressFormat.JPEG;
            this.index = 100;
            return;
        }
        this.index = 0;
        this.target = EncodingMode.NUMERIC;
    }

    public WordDatabaseHelper(int id, BleService bleService) {
        this.index = id;
        // target holds a new one-element array containing the service rather than the service
        // itself, so code reading it must cast to BleService[].
        this.target = new BleService[]{bleService};


    }

    /**
     * Creates dialog parameters using a context wrapped in the default alert dialog theme.
     *
     * @param context the parent context
     */
    public WordDatabaseHelper(Context context) {
        // The theme is resolved once here and resolved again for the wrapper context; index keeps
        // the first result, which buildDialog passes to the AlertDialog constructor.
        int themeResId = AlertDialog.resolveDialogTheme(context, 0);
        this.target = new androidx.appcompat.app.h_2(new ContextThemeWrapper(context,
                AlertDialog.resolveDialogTheme(context, themeResId)));
        index = themeResId;
    }

    /**
     * Leaves index at 0 and target null; methods that dereference target fail with
     * NullPointerException until it is assigned.
     */
    public WordDatabaseHelper() {}

    @Override
    public PendingResult a(int id) {
        // Only one id is held: a match returns an already-completed future of target, which must
        // be a LoadWordBookPageLambda, and any other id returns a failed result carrying
        // IllegalArgumentException instead of throwing.
        if (id == this.index) {
            return FutureFactory.immediate((LoadWordBookPageLambda) this.target);
        } else {
            return new FailedResult(
                    new IllegalArgumentException(

                            "Capture id does not exist in the bundle"));
        }
    }

    @Override
    public StudyCategoryHolder convert(StudyCategoryHolder studyCategoryHolder, Options options) {

        // Encodes the holder's bitmap with the format in target and the quality in index, for
        // example JPEG at 100 from the single-int constructor.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        Bitmap bitmap = (Bitmap) studyCategoryHolder.get();
        bitmap.compress((Bitmap.CompressFormat) this.target, this.index, stream);
        // The holder is released only after compress has written every byte, and toByteArray
        // returns a copy, so the result does not depend on the released bitmap.
        studyCategoryHolder.release();
        return new ByteArrayResource(stream.toByteArray());

    }

    @Override
    public List c() {
        // Exposes the stored id as the only element of an immutable list.
        return Collections.singletonList(Integer.valueOf(this.index));
    }

    /**
     * Returns the substring of the given length at the offset, served from a hash-indexed cache
     * and interned on first use.
     */
    public String internSubstring(String source, int offset, int length, int hash, boolean replace) {
        // index works as a bit mask over the table: with 16 slots and mask 15, hash 42 lands in
        // slot 10 (42 & 15). Each slot holds at most one string, so different strings sharing a
        // slot evict or bypass each other.
        int slot = hash & this.index;
        String cached = ((String[]) this.target)[slot];
        if (cached != null) {
            // A hit needs an equal hash, an equal length and identical characters at offset, so a
            // hash collision never returns the wrong text.
            if (hash == cached.hashCode() && length == cached.length() && source.startsWith(cached, offset)) {
                return cached;
            }
            // On a mismatch the requested range is copied into a fresh string that is not
            // interned; it replaces the slot occupant only when replace is true.
            char[] chars = new char[length];
            source.getChars(offset, length + offset, chars, 0);
            String copy = new String(chars);
            if (replace) {
                ((String[]) this.target)[slot] = copy;
            }
            return copy;
        }
        // Empty slot: the range is copied unless length already equals the whole source, then the
        // result is interned and stored so the next identical lookup returns the same instance.
        if (length != source.length()) {
            char[] substringChars = new char[length];
            source.getChars(offset, length + offset, substringChars, 0);
            source = new String(substringChars);
        }
        String intern = source.intern();
        ((String[]) this.target)[slot] = intern;
        return intern;
    }

    @Override
    public void accept(Object obj) {
        // obj must be an int array with at least two entries; entries after the second are
        // ignored, and index is passed as the third argument to update.
        int[] range = (int[]) obj;
        SelectionView selectionView = (SelectionView) this.target;
        int first = range[0];
        int second = range[1];
        int mode = SelectionView.MODE;
        selectionView.update(first, second, this.index);
    }

    public boolean hasMore() {
        // index is a cursor into the list held in target; an empty list gives false at once, and
        // nothing here advances the cursor.
        return this.index < ((List) target).size();
    }


    public final AlertDialog buildDialog() {
        // The dialog takes index as its theme id, so this expects an instance made by the Context
        // constructor, whose target is the parameter object read below.
        AlertDialog dialog = new AlertDialog(((androidx.appcompat.app.h_2) this.target).a, this.index);
        androidx.appcompat.app.h_2 alertParams = (androidx.appcompat.app.h_2) this.target;
        AlertController controller = dialog.f;
        View view = alertParams.e;
        // A supplied view takes over the title area; the title text and icon below are applied
        // only when it is null.
        if (view != null) {
            controller.C = view;
        } else {
            CharSequence title = alertParams.d;
            if (title != null) {
                controller.e = title;
                TextView textView = controller.A;
                // Values are stored on the controller either way, and the text is pushed only into
                // a view that already exists.
                if (textView != null) {
                    textView.setText(title);
                }
            }
            Drawable drawable = alertParams.c;
            // The icon view is made visible and given the drawable only if it already exists;
            // otherwise only the stored drawable is set.
            if (drawable != null) {
                controller.y = drawable;
                controller.x = 0;
                ImageView imageView = controller.z;
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                    controller.z.setImageDrawable(drawable);
                }
            }
        }
        CharSequence message = alertParams.f;
        if (message != null) {
            controller.f = message;
            TextView messageView = controller.B;
            if (messageView != null) {
                messageView.setText(message);
            }
        }
        CharSequence positiveText = alertParams.g;
        if (positiveText != null) {
            // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE; a button is added
            // only when its text is non-null, so a listener set without text is dropped.
            controller.d(-1, positiveText, alertParams.h);
        }
        CharSequence negativeText = alertParams.i;
        if (negativeText != null) {
            controller.d(-2, negativeText, alertParams.j);
        }
        // A list is built when either an item array or a ready adapter is supplied, and a supplied
        // adapter takes precedence over the items.
        if (alertParams.m != null || alertParams.n != null) {
            AlertController$RecycleListView recycleListView = (AlertController$RecycleListView) alertParams.b.inflate(controller.G, null);
            boolean singleChoice = alertParams.q;
            int itemLayout = controller.I;
            // Single-choice mode swaps in the controller's other item layout; the layout only
            // matters when the fallback adapter is built from the items.
            if (singleChoice) {
                itemLayout = controller.H;
            }
            ListAdapter listAdapter = alertParams.n;
            if (listAdapter == null) {
                // The fallback adapter binds each item to the android.R.id.text1 view inside the
                // chosen layout.
                listAdapter = new androidx.appcompat.app.j_2(alertParams.a, itemLayout, android.R.id.text1, alertParams.m);
            }
            controller.D = listAdapter;
            controller.E = alertParams.r;
            if (alertParams.o != null) {
                // The item click listener is installed only when alertParams.o is non-null;
                // otherwise taps on items are not handled here.
                recycleListView.setOnItemClickListener(new androidx.appcompat.app.g_2(0, alertParams, controller));
            }
            if (alertParams.q) {
                // 1 is ListView.CHOICE_MODE_SINGLE, so at most one row stays checked.
                recycleListView.setChoiceMode(1);
            }
            controller.g = recycleListView;
        }
        View inflate = alertParams.p;
        // A custom content view is stored and its two companion controller fields are reset to 0
        // and false.
        if (inflate != null) {
            controller.h = inflate;
            controller.i = 0;
            controller.j = false;
        }
        ((androidx.appcompat.app.h_2) this.target).getClass();
        // Cancel behaviour is fixed: the dialog is always cancelable, including by touching
        // outside, whatever the parameters hold.
        dialog.setCancelable(true);
        ((androidx.appcompat.app.h_2) this.target).getClass();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(((androidx.appcompat.app.h_2) this.target).k);
        ((androidx.appcompat.app.h_2) this.target).getClass();
        // No dismiss listener is installed; only the cancel and key listeners come from the
        // parameters.
        dialog.setOnDismissListener(null);
        DialogInterface.OnKeyListener onKeyListener = ((androidx.appcompat.app.h_2) this.target).l;
        // The key listener is set only when provided, leaving the dialog's default key handling
        // otherwise.
        if (onKeyListener != null) {
            dialog.setOnKeyListener(onKeyListener);
        }
        return dialog;
    }

    /**
     * Set a listener to be invoked when the negative button of the dialog is pressed.
     *
     * @param textId The resource id of the text to display in the negative button
     * @param listener The {@link DialogInterface.OnClickListener} to use.
     */
    public void setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        androidx.appcompat.app.h_2 params = ((androidx.appcompat.app.h_2) this.target);
        // The text is looked up from the resource id immediately; buildDialog then adds the button
        // because the text is non-null, using this listener even if it is null.
        params.i = params.a.getText(textId);
        ((androidx.appcompat.app.h_2) this.target).j = listener;
    }

    /**
     * Set a listener to be invoked when the positive button of the dialog is pressed.
     *
     * @param textId The resource id of the text to display in the positive button
     * @param listener The {@link DialogInterface.OnClickListener} to use.
     */
    public void setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        androidx.appcompat.app.h_2 params = ((androidx.appcompat.app.h_2) this.target);
        // Same pattern as the negative button; buildDialog turns this text and listener into
        // button -1.
        params.g = params.a.getText(textId);
        ((androidx.appcompat.app.h_2) this.target).h = listener;
    }

    /**
     * Sets the dialog title.
     */

    public void setTitle(CharSequence title) {
        ((androidx.appcompat.app.h_2) this.target).d = title;
    }

    @Override
    public boolean perform(View view, CommandArgs arguments) {
        ((BottomSheetBehavior) this.target).E(this.index);
        // Passes index to the behavior and reports the action as handled whatever the behavior
        // does.
        return true;
    }

    @Override
    public String attach(ErrorInfo errorInfo) {
        // The write into the shared completer array happens under the bundle's lock, so it is
        // serialised with other code synchronising on that lock; a second call with the same index
        // replaces the earlier entry.
        synchronized (((ImageBundle) this.target).lock) {
            ((SparseArray) ((ImageBundle) this.target).completers).put(this.index, errorInfo);
        }
        // The returned label is built from this prefix, the index and a closing parenthesis, so
        // different ids give different labels.
        StringBuilder builder = new StringBuilder("getImageProxy(id: ");
        return StringFormatter.appendIntWithSuffix(builder, this.index, ")");
    }

    // Database creation SQL statements
    public static void createTables(androidx.sqlite.db.framework.c_2 db) {
        // Every statement uses IF NOT EXISTS, so rerunning this on an existing database leaves
        // present objects untouched; a table with different columns is not altered, and only
        // validateSchema reports it.
        db.n("CREATE TABLE IF NOT EXISTS `STWordRepo` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `word` TEXT NOT NULL, `prefix` TEXT NOT NULL, `showStatus` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.n("CREATE UNIQUE INDEX IF NOT EXISTS `stword_word` ON `STWordRepo` (`word`)");
        // Referenced tables are created before the tables whose foreign keys point at them, and
        // each index is created after its table.
        db.n("CREATE TABLE IF NOT EXISTS `STWordMeanRelation` (`id` INTEGER NOT NULL, `wordId` INTEGER NOT NULL, `property` TEXT NOT NULL, `mean` TEXT NOT NULL, `soundUrl` TEXT NOT NULL, `showStatus` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`wordId`) REFERENCES `STWordRepo`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.n("CREATE INDEX IF NOT EXISTS `stmean_wordId` ON `STWordMeanRelation` (`wordId`)");
        db.n("CREATE TABLE IF NOT EXISTS `STWordSymbolRelation` (`id` INTEGER NOT NULL, `wordId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `symbol` TEXT NOT NULL, `soundUrl` TEXT NOT NULL, `showStatus` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`wordId`) REFERENCES `STWordRepo`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.n("CREATE INDEX IF NOT EXISTS `stsymbol_wordId` ON `STWordSymbolRelation` (`wordId`)");
        // A second index on the same wordId column is created under another name, and
        // validateSchema expects both names.
        db.n("CREATE INDEX IF NOT EXISTS `index_STWordSymbolRelation_wordId` ON `STWordSymbolRelation` (`wordId`)");
        db.n("CREATE TABLE IF NOT EXISTS `STWordMeanSentenceRelation` (`id` INTEGER NOT NULL, `wordId` INTEGER NOT NULL, `meanId` INTEGER NOT NULL, `enContent` TEXT NOT NULL, `chContent` TEXT NOT NULL, `enSoundUrl` TEXT NOT NULL, `chSoundUrl` TEXT NOT NULL, `showStatus` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`wordId`) REFERENCES `STWordRepo`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`meanId`) REFERENCES `STWordMeanRelation`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.n("CREATE INDEX IF NOT EXISTS `stsentence_wordId` ON `STWordMeanSentenceRelation` (`wordId`)");
        db.n("CREATE INDEX IF NOT EXISTS `stsentence_meanId` ON `STWordMeanSentenceRelation` (`meanId`)");
        db.n("CREATE INDEX IF NOT EXISTS `index_STWordMeanSentenceRelation_wordId` ON `STWordMeanSentenceRelation` (`wordId`)");
        db.n("CREATE INDEX IF NOT EXISTS `index_STWordMeanSentenceRelation_meanId` ON `STWordMeanSentenceRelation` (`meanId`)");
        // The identity row uses INSERT OR REPLACE, so repeated runs keep a single row with that id
        // and overwrite its hash.
        db.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3aef0342ed6d9d22bc04d630153d1c70')");
    }

    public static w0_2 validateSchema(androidx.sqlite.db.framework.c_2 db) {
        // Each table check builds the expected columns, foreign keys and indexes, reads the live
        // definition, and returns on the first mismatch; later tables are not checked once one
        // fails.
        HashMap<String, TableColumn> _columnsSTWordRepo = new HashMap<String, TableColumn>(5);
        // id is the only column with 1 as the fourth argument, mirroring its PRIMARY KEY; every
        // column is marked not null like the NOT NULL clauses in createTables.
        _columnsSTWordRepo.put("id", new TableColumn("id", "INTEGER", true, 1, null, 1));
        _columnsSTWordRepo.put("type", new TableColumn("type", "INTEGER", true, 0, null, 1));
        _columnsSTWordRepo.put("word", new TableColumn("word", "TEXT", true, 0, null, 1));
        _columnsSTWordRepo.put("prefix", new TableColumn("prefix", "TEXT", true, 0, null, 1));
        _columnsSTWordRepo.put("showStatus", new TableColumn("showStatus", "INTEGER", true, 0, null, 1));
        HashSet<TableForeignKey> _foreignKeysSTWordRepo = new HashSet<TableForeignKey>(0);
        HashSet<TableIndex> _indicesSTWordRepo = new HashSet<TableIndex>(1);
        // The unique flag here must match the CREATE UNIQUE INDEX above, or the comparison fails.
        _indicesSTWordRepo.add(new TableIndex("stword_word", true, Arrays.asList("word"), Arrays.asList("ASC")));
        TableSchema _infoSTWordRepo = new TableSchema("STWordRepo", _columnsSTWordRepo, _foreignKeysSTWordRepo, _indicesSTWordRepo);
        TableSchema _existingSTWordRepo = TableSchema.read(db, "STWordRepo");
        if (!_infoSTWordRepo.equals(_existingSTWordRepo)) {
            // The failure message carries both the expected and the found schema text, so the
            // mismatch can be diagnosed from the result alone.
            return new w0_2(false, "STWordRepo(com.dordeza.tuwa.data.room.entity.STWordRepo).\n"
                    + " Expected:\n" + _infoSTWordRepo + "\n"
                    + " Found:\n" + _existingSTWordRepo);
        }
        HashMap<String, TableColumn> _columnsSTWordMeanRelation = new HashMap<String, TableColumn>(6);
        _columnsSTWordMeanRelation.put("id", new TableColumn("id", "INTEGER", true, 1, null, 1));
        _columnsSTWordMeanRelation.put("wordId", new TableColumn("wordId", "INTEGER", true, 0, null, 1));
        _columnsSTWordMeanRelation.put("property", new TableColumn("property", "TEXT", true, 0, null, 1));
        _columnsSTWordMeanRelation.put("mean", new TableColumn("mean", "TEXT", true, 0, null, 1));
        _columnsSTWordMeanRelation.put("soundUrl", new TableColumn("soundUrl", "TEXT", true, 0, null, 1));
        _columnsSTWordMeanRelation.put("showStatus", new TableColumn("showStatus", "INTEGER", true, 0, null, 1));
        HashSet<TableForeignKey> _foreignKeysSTWordMeanRelation = new HashSet<TableForeignKey>(1);
        // The expected foreign key names the referenced table, both NO ACTION rules and the local
        // and referenced columns, matching the clauses in createTables.
        _foreignKeysSTWordMeanRelation.add(new TableForeignKey("STWordRepo", "NO ACTION", Arrays.asList("wordId"), "NO ACTION", Arrays.asList("id")));
        HashSet<TableIndex> _indicesSTWordMeanRelation = new HashSet<TableIndex>(1);
        _indicesSTWordMeanRelation.add(new TableIndex("stmean_wordId", false, Arrays.asList("wordId"), Arrays.asList("ASC")));
        TableSchema _infoSTWordMeanRelation = new TableSchema("STWordMeanRelation", _columnsSTWordMeanRelation, _foreignKeysSTWordMeanRelation, _indicesSTWordMeanRelation);
        TableSchema _existingSTWordMeanRelation = TableSchema.read(db, "STWordMeanRelation");
        if (!_infoSTWordMeanRelation.equals(_existingSTWordMeanRelation)) {
            return new w0_2(false, "STWordMeanRelation(com.dordeza.tuwa.data.room.entity.STWordMeanRelation).\n"
                    + " Expected:\n" + _infoSTWordMeanRelation + "\n"
                    + " Found:\n" + _existingSTWordMeanRelation);
        }
        HashMap<String, TableColumn> _columnsSTWordSymbolRelation = new HashMap<String, TableColumn>(6);
        _columnsSTWordSymbolRelation.put("id", new TableColumn("id", "INTEGER", true, 1, null, 1));
        _columnsSTWordSymbolRelation.put("wordId", new TableColumn("wordId", "INTEGER", true, 0, null, 1));
        _columnsSTWordSymbolRelation.put("type", new TableColumn("type", "INTEGER", true, 0, null, 1));
        _columnsSTWordSymbolRelation.put("symbol", new TableColumn("symbol", "TEXT", true, 0, null, 1));
        _columnsSTWordSymbolRelation.put("soundUrl", new TableColumn("soundUrl", "TEXT", true, 0, null, 1));
        _columnsSTWordSymbolRelation.put("showStatus", new TableColumn("showStatus", "INTEGER", true, 0, null, 1));
        HashSet<TableForeignKey> _foreignKeysSTWordSymbolRelation = new HashSet<TableForeignKey>(1);
        _foreignKeysSTWordSymbolRelation.add(new TableForeignKey("STWordRepo", "NO ACTION", Arrays.asList("wordId"), "NO ACTION", Arrays.asList("id")));
        HashSet<TableIndex> _indicesSTWordSymbolRelation = new HashSet<TableIndex>(2);
        _indicesSTWordSymbolRelation.add(new TableIndex("stsymbol_wordId", false, Arrays.asList("wordId"), Arrays.asList("ASC")));
        // Both wordId indexes created for this table are expected, so removing either from
        // createTables would make validation fail.
        _indicesSTWordSymbolRelation.add(new TableIndex("index_STWordSymbolRelation_wordId", false, Arrays.asList("wordId"), Arrays.asList("ASC")));
        TableSchema _infoSTWordSymbolRelation = new TableSchema("STWordSymbolRelation", _columnsSTWordSymbolRelation, _foreignKeysSTWordSymbolRelation, _indicesSTWordSymbolRelation);
        TableSchema _existingSTWordSymbolRelation = TableSchema.read(db, "STWordSymbolRelation");
        if (!_infoSTWordSymbolRelation.equals(_existingSTWordSymbolRelation)) {
            return new w0_2(false, "STWordSymbolRelation(com.dordeza.tuwa.data.room.entity.STWordSymbolRelation).\n"
                    + " Expected:\n" + _infoSTWordSymbolRelation + "\n"
                    + " Found:\n" + _existingSTWordSymbolRelation);
        }
        HashMap<String, TableColumn> _columnsSTWordMeanSentenceRelation = new HashMap<String, TableColumn>(8);
        _columnsSTWordMeanSentenceRelation.put("id", new TableColumn("id", "INTEGER", true, 1, null, 1));
        _columnsSTWordMeanSentenceRelation.put("wordId", new TableColumn("wordId", "INTEGER", true, 0, null, 1));
        _columnsSTWordMeanSentenceRelation.put("meanId", new TableColumn("meanId", "INTEGER", true, 0, null, 1));
        _columnsSTWordMeanSentenceRelation.put("enContent", new TableColumn("enContent", "TEXT", true, 0, null, 1));
        _columnsSTWordMeanSentenceRelation.put("chContent", new TableColumn("chContent", "TEXT", true, 0, null, 1));
        _columnsSTWordMeanSentenceRelation.put("enSoundUrl", new TableColumn("enSoundUrl", "TEXT", true, 0, null, 1));
        _columnsSTWordMeanSentenceRelation.put("chSoundUrl", new TableColumn("chSoundUrl", "TEXT", true, 0, null, 1));
        _columnsSTWordMeanSentenceRelation.put("showStatus", new TableColumn("showStatus", "INTEGER", true, 0, null, 1));
        HashSet<TableForeignKey> _foreignKeysSTWordMeanSentenceRelation = new HashSet<TableForeignKey>(2);
        _foreignKeysSTWordMeanSentenceRelation.add(new TableForeignKey("STWordRepo", "NO ACTION", Arrays.asList("wordId"), "NO ACTION", Arrays.asList("id")));
        // This table has two foreign keys, so its expected set holds both the word and the mean
        // references.
        _foreignKeysSTWordMeanSentenceRelation.add(new TableForeignKey("STWordMeanRelation", "NO ACTION", Arrays.asList("meanId"), "NO ACTION", Arrays.asList("id")));
        HashSet<TableIndex> _indicesSTWordMeanSentenceRelation = new HashSet<TableIndex>(4);
        _indicesSTWordMeanSentenceRelation.add(new TableIndex("stsentence_wordId", false, Arrays.asList("wordId"), Arrays.asList("ASC")));
        _indicesSTWordMeanSentenceRelation.add(new TableIndex("stsentence_meanId", false, Arrays.asList("meanId"), Arrays.asList("ASC")));
        _indicesSTWordMeanSentenceRelation.add(new TableIndex("index_STWordMeanSentenceRelation_wordId", false, Arrays.asList("wordId"), Arrays.asList("ASC")));
        _indicesSTWordMeanSentenceRelation.add(new TableIndex("index_STWordMeanSentenceRelation_meanId", false, Arrays.asList("meanId"), Arrays.asList("ASC")));
        TableSchema _infoSTWordMeanSentenceRelation = new TableSchema("STWordMeanSentenceRelation", _columnsSTWordMeanSentenceRelation, _foreignKeysSTWordMeanSentenceRelation, _indicesSTWordMeanSentenceRelation);
        TableSchema _existingSTWordMeanSentenceRelation = TableSchema.read(db, "STWordMeanSentenceRelation");
        if (!_infoSTWordMeanSentenceRelation.equals(_existingSTWordMeanSentenceRelation)) {
            return new w0_2(false, "STWordMeanSentenceRelation(com.dordeza.tuwa.data.room.entity.STWordMeanSentenceRelation).\n"
                    + " Expected:\n" + _infoSTWordMeanSentenceRelation + "\n"
                    + " Found:\n" + _existingSTWordMeanSentenceRelation);
        }
        // Reaching here means all four tables matched, reported with a true flag and no message.
        return new w0_2(true, null);
    }
}
