package com.ralranex.jkzx.model;

/**
 * 获取验证码的返回，调用处只用它作发送成功的信号
 */
public class TextCode {
}
