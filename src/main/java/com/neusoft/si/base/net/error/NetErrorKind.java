package com.neusoft.si.base.net.error;

/**
 * 网络错误种类
 */
public enum NetErrorKind {
    /**
     * 无法连接
     */
    NETWORK,
    /**
     * 401 身份验证失败
     */
    AUTH,
    /**
     * 业务错误（其他非2xx响应）
     */
    BUSINESS,
    /**
     * HTTP错误
     */
    HTTP,
    /**
     * 响应无法解析
     */
    CONVERSION,
    /**
     * 其他错误
     */
    UNEXPECTED
}
