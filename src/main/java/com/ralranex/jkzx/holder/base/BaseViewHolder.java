/*
 * Base class for view holders that build their view once, at construction, and then bind it to new
 * data. The constructor stores the context, calls createView and tags the view with the holder
 * under R.id.tag_holder, so the holder can be found from its view. setData stores the item and
 * then calls bindData.
 */
package com.ralranex.jkzx.holder.base;

import android.content.Context;
import android.view.View;

import com.ralranex.jkzx.R;

/**
 * @description 基类Holder
 */
public abstract class BaseViewHolder<T> {
    private View view;
    private T data;
    public Context context;
    /**
     * 构造方法
     */
    public BaseViewHolder(Context context){
        this.context=context;
        // createView runs inside this constructor, before any subclass field initializers, so it
        // can use context but not subclass fields. It must not return null, or setTag throws.
        view = createView();
        view.setTag(R.id.tag_holder,this);
    }
    /**
     *创建View,返回了View
     */
    protected abstract View createView();
    /**
     * 获取View
     */
    public View getView(){
        return  view;
    }
    /**
     * 传数据
     */
    public void setData(T data){
        this.data = data;
        bindData(data);
    }
    /**
     *  获取数据
     */
    public T getData(){
        return data;
    }
    /**
     *  绑定数据
     */
    protected abstract void bindData(T data);

}
