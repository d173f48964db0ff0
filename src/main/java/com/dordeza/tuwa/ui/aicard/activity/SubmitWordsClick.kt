/*
 * Reads the typed words, one per line, and looks each one up in the local word database inside the
 * activity's lifecycleScope. Found words that are not already in AICardSession.wordItems are added
 * to it, and the screen returns to the word list. The confirm button stays disabled while this
 * runs. It is enabled again only for empty input or when no word matches.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardCustomBookWordModel
import com.dordeza.tuwa.data.room.database.STWordRepoDatabase
import kotlinx.coroutines.launch
import store.AICardSession
import kotlin.jvm.internal.Ref
import java.util.Locale

/**
 * 提交单词
 */
internal class SubmitWordsClick(private val owner: STAICardCustomBookInputWordAct) :
        (View) -> Unit {
    override fun invoke(it: View) {
        owner.run {
            // Disabled before any work starts, so repeated taps cannot submit twice.
            binding.btnConfirm.isEnabled = false //防多点
            val words = binding.etContent.text.toString()
            if (words.isNotEmpty()) {
                // Input is lowercased with Locale.ROOT, split on newlines, trimmed and collected
                // into a set, which removes duplicates. For example, "Apple\n apple\nCat" becomes
                // {"apple", "cat"}. A blank line becomes an empty string that is also queried.
                val notExist = words.lowercase(Locale.ROOT).split("\n").map { it.trim() }.toSet()
                //判断已有单词
                val wordDao = STWordRepoDatabase.instance.wordDao()
                val te = ArrayList<STAICardCustomBookWordModel>()
                val count = Ref.IntRef()
                // Launched in lifecycleScope, so the lookups are cancelled if the activity is
                // destroyed.
                owner.lifecycleScope.launch {
                    notExist.forEach {
                        val query = wordDao.query(it)
                        if (null != query) {
                            te.add(STAICardCustomBookWordModel(query.word, query.id, query.translate,
                                    query.phonetic, false))
                        }
                    }
                    if (te.isEmpty()) {
                        count.element = notExist.size
                        binding.btnConfirm.isEnabled = true
                        STHUD.showToast("添加0个单词")
                    } else {
                        // Count is the number of distinct input words not found in the database.
                        // For example, 5 words with 3 found gives 2. Words dropped below as
                        // already added are not part of this count.
                        count.element = notExist.size - te.size
                        // If wordItems is null, nothing is added, but the screen still navigates
                        // and finishes.
                        AICardSession.wordItems?.run {
                            //过滤已添加
                            te.removeAll { this@run.any { e -> e.word == it.word } }
                            if (te.isNotEmpty()) {
                                addAll(te)
                            }
                        }
                        startActivity(STAICardCustomBookWordAct::class.java)
                        finish()
                        if (count.element > 0) {
                            STHUD.showToast("${count.element}个单词未在单词库中找到，已被过滤")
                        }
                    }
                }
            } else {
                // Re-enabled here, because nothing was submitted.
                binding.btnConfirm.isEnabled = true
                STHUD.showToast("请输入需要添加的单词")
            }
        }
    }
}
