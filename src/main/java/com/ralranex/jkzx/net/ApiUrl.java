package com.ralranex.jkzx.net;

/**
 * 应用URL地址
 *
 */
public class ApiUrl {
    //正式服 线上环境
    private static final String PROD_URL = "https://prod.example/api.php";
    //测试服 测试环境
    private static final String TEST_URL = "http://203.0.113.7/api.php";
    //控制代码的环境切换
    private static boolean useTestServer=false;

    /**
     * 获取baseUrl地址
     */
    public static String getBaseUrl() {
        // 系统属性 jkzx.api.url 设置时用它作 baseUrl（如 http://127.0.0.1:PORT/api.php）
        return System.getProperty("jkzx.api.url", resolveUrl());
    }
    /**
     * 按环境选择URL
     */
    private static String resolveUrl() {
        // Nothing in this class sets useTestServer, so this returns PROD_URL unless the flag's
        // initial value is changed.
        return useTestServer ? TEST_URL : PROD_URL;
    }

}
