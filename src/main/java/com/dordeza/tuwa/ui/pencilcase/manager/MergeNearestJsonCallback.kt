/*
 * Merges the most recent used-count model into a freshly created one, working on tmp forms with
 * hour, day, week and month buckets. The merged model is stored as the current pencil case's local
 * model and sent to the device. After that send, the pencil case history is received if a device
 * is connected. Unchecked database records are then added to each bucket and marked checked, and
 * that final model is stored and sent. The result of this last send is what reaches the callback.
 * Invoke expects PencilcaseManager.currentPencilcase to be non-null, since it is dereferenced with
 * !!.
 */
package com.dordeza.tuwa.ui.pencilcase.manager

import com.dordeza.tuwa.basic.starotble.UpgraderHolder
import com.dordeza.tuwa.basic.utils.log.LogUtil
import com.dordeza.tuwa.data.bean.STPencilcaseUsedCountJsonModel
import com.dordeza.tuwa.data.bean.STPencilcaseUsedCountTmpModel
import com.dordeza.tuwa.data.db.STPencilcaseParseHistoryDBModel
import bleerror.BleError
import bleerror.BleErrorInfo

class MergeNearestJsonCallback(
    private val manager: PencilcaseManager,
    private val callback: (success: Boolean, err: BleError?) -> Unit,
) : (STPencilcaseUsedCountJsonModel, BleError?) -> Unit {

    override fun invoke(
        nearestJsonModel: STPencilcaseUsedCountJsonModel,
        err: BleError?,
    ) {

        LogUtil.i("--- 4. 得到最近时间的json：${nearestJsonModel}")


        // This model is built at call time, and its createTime, read through toUsedCountTmpModel,
        // is compared with the nearest model's below.
        val newJsonModel = STPencilcaseUsedCountJsonModel()
        LogUtil.i("--- 5. 生成一个现在时间的json：${newJsonModel}")


        var baseTmpModel = manager.toUsedCountTmpModel(nearestJsonModel)
        val newTmpModel = manager.toUsedCountTmpModel(newJsonModel)

        // 时间不一样 才开启融合
        if (baseTmpModel.createTime != newTmpModel.createTime) {
            // 融合
            for (baseHour in baseTmpModel.hours) {
                // Buckets match only on identical from and to. A base bucket with no matching new
                // bucket is lost, because only the new model's buckets survive the merge.
                for (newHour in newTmpModel.hours) {
                    if (baseHour.from == newHour.from && baseHour.to == newHour.to) {
                        // Keeps the larger count: base 7 with new 3 gives 7, while base 2 with new
                        // 5 leaves 5.
                        if (newHour.count < baseHour.count) {
                            // 数量不一致
                            newHour.count = baseHour.count
                        }
                        // Stops at the first match, so if two new buckets share a range only the
                        // first is raised.
                        break
                    }
                }
            }

            // Days, weeks and months follow the same rule as hours: match on range and keep the
            // larger count.
            for (baseDay in baseTmpModel.days) {
                for (newDay in newTmpModel.days) {
                    if (baseDay.from == newDay.from && baseDay.to == newDay.to) {
                        if (newDay.count < baseDay.count) {
                            // 数量不一致
                            newDay.count = baseDay.count
                        }
                        break
                    }
                }
            }
            for (baseWeek in baseTmpModel.weeks) {
                for (newWeek in newTmpModel.weeks) {
                    if (baseWeek.from == newWeek.from && baseWeek.to == newWeek.to) {
                        if (newWeek.count < baseWeek.count) {
                            // 数量不一致
                            newWeek.count = baseWeek.count
                        }
                        break
                    }
                }
            }
            for (baseMonth in baseTmpModel.months) {
                for (newMonth in newTmpModel.months) {
                    if (baseMonth.from == newMonth.from && baseMonth.to == newMonth.to) {
                        if (newMonth.count < baseMonth.count) {
                            // 数量不一致
                            newMonth.count = baseMonth.count
                        }
                        break
                    }
                }
            }

            // From here the merged new model stands in for the nearest one. When the createTimes
            // were equal, the nearest model is used unchanged.
            baseTmpModel = newTmpModel
        }

        val saveModel = manager.toUsedCountJsonModel(baseTmpModel)

        LogUtil.i("--- 6. 融合成一个最新的数量json，存储到本地，同时发给设备")
        // 存储到本地，同时发给设备
        PencilcaseManager.currentPencilcase!!.localUsedCountJsonModel = saveModel
        // This send's outcome and error are only logged, and the history sync below runs whether
        // or not it succeeded.
        PencilcaseManager.sendUsedCountJson(
            saveModel
        ) { success, err ->
            LogUtil.i("--- 7. 融合后的数量json，发给设备完成result：$success")

            err?.let {
                LogUtil.i("发送融合后的数量json给设备，err：${it.description}")
            }

            // 同步原始数据
            LogUtil.i("--- 8. 开始同步原始数据")
            // Defined before the branch below so that both the connected path and the
            // not-connected path run the same database merge and final send.
            val syncCallback: (Boolean, BleError?) -> Unit = { result, err ->
                LogUtil.i("--- 9. 同步原始数据完成结果result：$result")
                err?.let {
                    LogUtil.i("--- 同步原始数据 err：${it.description}")
                }

                // 查找数据库中没有被查询过的记录，累加到json中
                val baseTmpModel = PencilcaseManager.toUsedCountTmpModel(saveModel)
                LogUtil.i("--- 10. 查询本地数据库中没有被查询过的记录sn: ${PencilcaseManager.currentPencilcase?.sn}")
                var checkedSum: Int
                val sn = PencilcaseManager.currentPencilcase!!.sn
                val sTime = System.currentTimeMillis()
                val latestTmpJson = STPencilcaseUsedCountTmpModel()
                latestTmpJson.createTime = baseTmpModel.createTime
                latestTmpJson.version = baseTmpModel.version
                //时
                for (baseHour in baseTmpModel.hours) {
                    // The unchecked count for this serial number and range is added to the bucket,
                    // and the range is marked checked. For example, a stored count of 4 with 3
                    // unchecked records becomes 7.
                    checkedSum = STPencilcaseParseHistoryDBModel.queryTimeUnCheckedCount(
                        sn,
                        baseHour.from,
                        baseHour.to
                    )
                    if (checkedSum > 0) {
                        // 更新到数据库
                        val ct = STPencilcaseParseHistoryDBModel.updateTimeChecked(
                            sn,
                            baseHour.from,
                            baseHour.to
                        )
                        LogUtil.i("更新到数据库 timeChecked更新结果为：$ct, ${baseHour.from}-${baseHour.to} 次数为：$checkedSum")
                        //json中的结果，需要加上新的结果
                        baseHour.count += checkedSum
                    }
                    // Every bucket is copied into the result, whether or not its count changed; an
                    // empty bucket list stays empty.
                    latestTmpJson.hours.add(baseHour)
                }
                LogUtil.i("---当日每小时 获取完成---")

                //day
                for (baseDay in baseTmpModel.days) {
                    // Day buckets repeat the hour steps, using the day query and day update.
                    checkedSum = STPencilcaseParseHistoryDBModel.queryDayUnCheckedCount(
                        sn,
                        baseDay.from,
                        baseDay.to
                    )
                    if (checkedSum > 0) {
                        // 更新到数据库
                        val ct = STPencilcaseParseHistoryDBModel.updateDayChecked(
                            sn,
                            baseDay.from,
                            baseDay.to
                        )
                        LogUtil.i("更新到数据库 dayChecked更新结果为：$ct, ${baseDay.from}-${baseDay.to} 次数为：$checkedSum")
                        //json中的结果，需要加上新的结果
                        baseDay.count += checkedSum
                    }
                    latestTmpJson.days.add(baseDay)
                }
                LogUtil.i("---所在周 每天 获取完成---")

                //week
                for (baseWeek in baseTmpModel.weeks) {
                    // Week buckets repeat the same query, mark and add sequence with the week
                    // methods.
                    checkedSum = STPencilcaseParseHistoryDBModel.queryWeekUnCheckedCount(
                        sn,
                        baseWeek.from,
                        baseWeek.to
                    )
                    if (checkedSum > 0) {
                        // 更新到数据库
                        val ct = STPencilcaseParseHistoryDBModel.updateWeekChecked(
                            sn,
                            baseWeek.from,
                            baseWeek.to
                        )
                        LogUtil.i("更新到数据库 weekChecked更新结果为：$ct, ${baseWeek.from}-${baseWeek.to} 次数为：$checkedSum")
                        //json中的结果，需要加上新的结果
                        baseWeek.count += checkedSum
                    }
                    latestTmpJson.weeks.add(baseWeek)
                }
                LogUtil.i("---本周以及本周的前5周 获取完成---")

                //month
                for (baseMonth in baseTmpModel.months) {
                    // Month buckets do the same with the month methods, and they are the last
                    // added before conversion back to a JSON model.
                    checkedSum = STPencilcaseParseHistoryDBModel.queryMonthUnCheckedCount(
                        sn,
                        baseMonth.from,
                        baseMonth.to
                    )
                    if (checkedSum > 0) {
                        // 更新到数据库
                        val ct = STPencilcaseParseHistoryDBModel.updateMonthChecked(
                            sn,
                            baseMonth.from,
                            baseMonth.to
                        )
                        LogUtil.i("更新到数据库 monthChecked更新结果为：$ct, ${baseMonth.from}-${baseMonth.to} 次数为：$checkedSum")
                        //json中的结果，需要加上新的结果
                        baseMonth.count += checkedSum
                    }
                    latestTmpJson.months.add(baseMonth)
                }
                LogUtil.i("---本月以及本月的前11个月 获取完成---")

                val eTime = System.currentTimeMillis()
                LogUtil.i("=============== 代码执行时长：${eTime - sTime} 毫秒")

                // 保存json到本地，然后发给设备端
                val latestJson = PencilcaseManager.toUsedCountJsonModel(latestTmpJson)
                PencilcaseManager.currentPencilcase?.localUsedCountJsonModel = latestJson
                LogUtil.i("--- 11. 将查询本地数据库的结果更新到数量json 存储在本地并且发送给设备端：$latestJson")
                PencilcaseManager.sendUsedCountJson(
                    latestJson
                ) { result2, err2 ->
                    callback(result2, err2)
                }
            }

            // Without a connected device, the history sync is skipped. The database counts are
            // still merged and sent while a current pencil case remains.
            if (PencilcaseManager.isConnected() && PencilcaseManager.currentPencilcase != null) {
                // ResultForwarder adapts syncCallback to the upgrader's callback type. With no
                // current pencil case the callback fails at once; if disconnected, syncCallback
                // still runs with a failure error that is only logged.
                UpgraderHolder.upgrader.receivePencilcaseHistory(ResultForwarder(syncCallback))
            } else if (PencilcaseManager.currentPencilcase == null) {
                // 设备未连接
                callback(false, BleErrorInfo("设备未连接"))
            } else {
                // 设备未连接
                syncCallback(
                    false, BleErrorInfo("设备未连接")
                )
            }
        }
    }


}
