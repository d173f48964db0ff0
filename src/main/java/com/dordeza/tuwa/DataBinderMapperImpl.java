package com.dordeza.tuwa;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 汇总各模块 DataBinderMapper 的映射类
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // 需要 tag 的布局 ID，当前为空
    public static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);

    /**
     * 收集所有子模块（Module）的 DataBinderMapper
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 3 matches the three mappers added below. Data binding consults them in list
        // order.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);

        // 1. 添加 DataBinding 基础适配器模块
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());

        // 2. 添加子模块：分组适配器库 (Grouped Adapter)
        result.add(new com.donkingliang.groupedadapter.DataBinderMapperImpl());

        // 3. 添加子模块：ViewBinding 增强库
        result.add(new com.dylanc.viewbinding.DataBinderMapperImpl());

        return result;
    }

    /**
     * 检查 view 是否带有 tag
     * 逻辑：如果 layoutId 在 tagRequiredLayouts 中标记为必需 Tag，
     * 但传入的 view.getTag() 为空，则抛出异常
     */
    @Override
    public final void b(View view, int layoutId) {
        // SparseIntArray.get returns 0 for absent keys. The array is empty, so this check never
        // throws for any layoutId.
        if (tagRequiredLayouts.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
    }
}
