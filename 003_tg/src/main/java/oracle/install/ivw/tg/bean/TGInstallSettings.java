/*
 * Holds what the gateway install pages collect: per gateway the connection fields (host, port,
 * server and database names, paths), the connection strings the pages assemble from them, the
 * APPC protocol and where the queue manager runs. The flow makes one instance and hands it to
 * every page through FlowContext.getBean.
 */
package oracle.install.ivw.tg.bean;

import oracle.install.ivw.common.bean.InstallSettings;

/** Install settings of the gateway products. */
public class TGInstallSettings extends InstallSettings {
    /** Transport of the APPC gateway. */
    public enum Protocol { SNA, TCPIP }

    /** Where the queue manager of the messaging gateway runs. */
    public enum WbspLoc { LOCAL, REMOTE }

    private Protocol protocol;
    private WbspLoc wbspLoc;
    private int tG4Db2Port;
    private int tG4IfmxPort;
    private int tG4MsqlPort;
    private Integer tG4SybsPort = 0;
    private int tG4TeraPort;
    private int dRDAASPortNumber;
    private String dRDAASConnDesc;
    private String dRDAASHostName;
    private String dRDAASMapName;
    private String tG4Db2DBNm;
    private String tG4Db2Host;
    private String tG4Db2TargetType;
    private String tG4IfmxDBNm;
    private String tG4IfmxHost;
    private String tG4IfmxSrvNm;
    private String tG4MsqlDBNm;
    private String tG4MsqlHost;
    private String tG4MsqlSrvNm;
    private String tG4SybsDBNm;
    private String tG4SybsHost;
    private String tG4TeraCopErrPath;
    private String tG4TeraCopLibPath;
    private String tG4TeraDBNm;
    private String tG4TeraDataPath;
    private String tG4TeraHost;
    private String tG4WbspRemoteChannel;
    private String tG4WbspRemoteMgr;
    private String[] db2ConStr;
    private String[] ifmxConStr;
    private String[] msqlConStr;
    private String[] sybsConStr;
    private String[] teraConStr;
    private String[] wbspRemoteStr;

    /** The APPC transport. */
    public Protocol getProtocol() {
        return protocol;
    }

    /** Sets the APPC transport. */
    public void setProtocol(Protocol protocol) {
        this.protocol = protocol;
    }

    /** Where the queue manager runs. */
    public WbspLoc getWbspLoc() {
        return wbspLoc;
    }

    /** Sets where the queue manager runs. */
    public void setWbspLoc(WbspLoc wbspLoc) {
        this.wbspLoc = wbspLoc;
    }

    /** The TG4Db2Port value. */
    public int getTG4Db2Port() {
        return tG4Db2Port;
    }

    /** Sets the TG4Db2Port value. */
    public void setTG4Db2Port(int tG4Db2Port) {
        this.tG4Db2Port = tG4Db2Port;
    }

    /** The TG4IfmxPort value. */
    public int getTG4IfmxPort() {
        return tG4IfmxPort;
    }

    /** Sets the TG4IfmxPort value. */
    public void setTG4IfmxPort(int tG4IfmxPort) {
        this.tG4IfmxPort = tG4IfmxPort;
    }

    /** The TG4MsqlPort value. */
    public int getTG4MsqlPort() {
        return tG4MsqlPort;
    }

    /** Sets the TG4MsqlPort value. */
    public void setTG4MsqlPort(int tG4MsqlPort) {
        this.tG4MsqlPort = tG4MsqlPort;
    }

    /** The TG4SybsPort value. */
    public Integer getTG4SybsPort() {
        return tG4SybsPort;
    }

    /** Sets the TG4SybsPort value. */
    public void setTG4SybsPort(Integer tG4SybsPort) {
        this.tG4SybsPort = tG4SybsPort;
    }

    /** The TG4TeraPort value. */
    public int getTG4TeraPort() {
        return tG4TeraPort;
    }

    /** Sets the TG4TeraPort value. */
    public void setTG4TeraPort(int tG4TeraPort) {
        this.tG4TeraPort = tG4TeraPort;
    }

    /** The DRDAASPortNumber value. */
    public int getDRDAASPortNumber() {
        return dRDAASPortNumber;
    }

    /** Sets the DRDAASPortNumber value. */
    public void setDRDAASPortNumber(int dRDAASPortNumber) {
        this.dRDAASPortNumber = dRDAASPortNumber;
    }

    /** The DRDAASConnDesc value. */
    public String getDRDAASConnDesc() {
        return dRDAASConnDesc;
    }

    /** Sets the DRDAASConnDesc value. */
    public void setDRDAASConnDesc(String dRDAASConnDesc) {
        this.dRDAASConnDesc = dRDAASConnDesc;
    }

    /** The DRDAASHostName value. */
    public String getDRDAASHostName() {
        return dRDAASHostName;
    }

    /** Sets the DRDAASHostName value. */
    public void setDRDAASHostName(String dRDAASHostName) {
        this.dRDAASHostName = dRDAASHostName;
    }

    /** The DRDAASMapName value. */
    public String getDRDAASMapName() {
        return dRDAASMapName;
    }

    /** Sets the DRDAASMapName value. */
    public void setDRDAASMapName(String dRDAASMapName) {
        this.dRDAASMapName = dRDAASMapName;
    }

    /** The TG4Db2DBNm value. */
    public String getTG4Db2DBNm() {
        return tG4Db2DBNm;
    }

    /** Sets the TG4Db2DBNm value. */
    public void setTG4Db2DBNm(String tG4Db2DBNm) {
        this.tG4Db2DBNm = tG4Db2DBNm;
    }

    /** The TG4Db2Host value. */
    public String getTG4Db2Host() {
        return tG4Db2Host;
    }

    /** Sets the TG4Db2Host value. */
    public void setTG4Db2Host(String tG4Db2Host) {
        this.tG4Db2Host = tG4Db2Host;
    }

    /** The TG4Db2TargetType value. */
    public String getTG4Db2TargetType() {
        return tG4Db2TargetType;
    }

    /** Sets the TG4Db2TargetType value. */
    public void setTG4Db2TargetType(String tG4Db2TargetType) {
        this.tG4Db2TargetType = tG4Db2TargetType;
    }

    /** The TG4IfmxDBNm value. */
    public String getTG4IfmxDBNm() {
        return tG4IfmxDBNm;
    }

    /** Sets the TG4IfmxDBNm value. */
    public void setTG4IfmxDBNm(String tG4IfmxDBNm) {
        this.tG4IfmxDBNm = tG4IfmxDBNm;
    }

    /** The TG4IfmxHost value. */
    public String getTG4IfmxHost() {
        return tG4IfmxHost;
    }

    /** Sets the TG4IfmxHost value. */
    public void setTG4IfmxHost(String tG4IfmxHost) {
        this.tG4IfmxHost = tG4IfmxHost;
    }

    /** The TG4IfmxSrvNm value. */
    public String getTG4IfmxSrvNm() {
        return tG4IfmxSrvNm;
    }

    /** Sets the TG4IfmxSrvNm value. */
    public void setTG4IfmxSrvNm(String tG4IfmxSrvNm) {
        this.tG4IfmxSrvNm = tG4IfmxSrvNm;
    }

    /** The TG4MsqlDBNm value. */
    public String getTG4MsqlDBNm() {
        return tG4MsqlDBNm;
    }

    /** Sets the TG4MsqlDBNm value. */
    public void setTG4MsqlDBNm(String tG4MsqlDBNm) {
        this.tG4MsqlDBNm = tG4MsqlDBNm;
    }

    /** The TG4MsqlHost value. */
    public String getTG4MsqlHost() {
        return tG4MsqlHost;
    }

    /** Sets the TG4MsqlHost value. */
    public void setTG4MsqlHost(String tG4MsqlHost) {
        this.tG4MsqlHost = tG4MsqlHost;
    }

    /** The TG4MsqlSrvNm value. */
    public String getTG4MsqlSrvNm() {
        return tG4MsqlSrvNm;
    }

    /** Sets the TG4MsqlSrvNm value. */
    public void setTG4MsqlSrvNm(String tG4MsqlSrvNm) {
        this.tG4MsqlSrvNm = tG4MsqlSrvNm;
    }

    /** The TG4SybsDBNm value. */
    public String getTG4SybsDBNm() {
        return tG4SybsDBNm;
    }

    /** Sets the TG4SybsDBNm value. */
    public void setTG4SybsDBNm(String tG4SybsDBNm) {
        this.tG4SybsDBNm = tG4SybsDBNm;
    }

    /** The TG4SybsHost value. */
    public String getTG4SybsHost() {
        return tG4SybsHost;
    }

    /** Sets the TG4SybsHost value. */
    public void setTG4SybsHost(String tG4SybsHost) {
        this.tG4SybsHost = tG4SybsHost;
    }

    /** The TG4TeraCopErrPath value. */
    public String getTG4TeraCopErrPath() {
        return tG4TeraCopErrPath;
    }

    /** Sets the TG4TeraCopErrPath value. */
    public void setTG4TeraCopErrPath(String tG4TeraCopErrPath) {
        this.tG4TeraCopErrPath = tG4TeraCopErrPath;
    }

    /** The TG4TeraCopLibPath value. */
    public String getTG4TeraCopLibPath() {
        return tG4TeraCopLibPath;
    }

    /** Sets the TG4TeraCopLibPath value. */
    public void setTG4TeraCopLibPath(String tG4TeraCopLibPath) {
        this.tG4TeraCopLibPath = tG4TeraCopLibPath;
    }

    /** The TG4TeraDBNm value. */
    public String getTG4TeraDBNm() {
        return tG4TeraDBNm;
    }

    /** Sets the TG4TeraDBNm value. */
    public void setTG4TeraDBNm(String tG4TeraDBNm) {
        this.tG4TeraDBNm = tG4TeraDBNm;
    }

    /** The TG4TeraDataPath value. */
    public String getTG4TeraDataPath() {
        return tG4TeraDataPath;
    }

    /** Sets the TG4TeraDataPath value. */
    public void setTG4TeraDataPath(String tG4TeraDataPath) {
        this.tG4TeraDataPath = tG4TeraDataPath;
    }

    /** The TG4TeraHost value. */
    public String getTG4TeraHost() {
        return tG4TeraHost;
    }

    /** Sets the TG4TeraHost value. */
    public void setTG4TeraHost(String tG4TeraHost) {
        this.tG4TeraHost = tG4TeraHost;
    }

    /** The TG4WbspRemoteChannel value. */
    public String getTG4WbspRemoteChannel() {
        return tG4WbspRemoteChannel;
    }

    /** Sets the TG4WbspRemoteChannel value. */
    public void setTG4WbspRemoteChannel(String tG4WbspRemoteChannel) {
        this.tG4WbspRemoteChannel = tG4WbspRemoteChannel;
    }

    /** The TG4WbspRemoteMgr value. */
    public String getTG4WbspRemoteMgr() {
        return tG4WbspRemoteMgr;
    }

    /** Sets the TG4WbspRemoteMgr value. */
    public void setTG4WbspRemoteMgr(String tG4WbspRemoteMgr) {
        this.tG4WbspRemoteMgr = tG4WbspRemoteMgr;
    }

    /** The Db2ConStr parts, in the order the page gives them. */
    public String[] getDb2ConStr() {
        return db2ConStr == null ? null : db2ConStr.clone();
    }

    /** Sets the Db2ConStr parts. */
    public void setDb2ConStr(String[] db2ConStr) {
        this.db2ConStr = db2ConStr == null ? null : db2ConStr.clone();
    }

    /** The IfmxConStr parts, in the order the page gives them. */
    public String[] getIfmxConStr() {
        return ifmxConStr == null ? null : ifmxConStr.clone();
    }

    /** Sets the IfmxConStr parts. */
    public void setIfmxConStr(String[] ifmxConStr) {
        this.ifmxConStr = ifmxConStr == null ? null : ifmxConStr.clone();
    }

    /** The MsqlConStr parts, in the order the page gives them. */
    public String[] getMsqlConStr() {
        return msqlConStr == null ? null : msqlConStr.clone();
    }

    /** Sets the MsqlConStr parts. */
    public void setMsqlConStr(String[] msqlConStr) {
        this.msqlConStr = msqlConStr == null ? null : msqlConStr.clone();
    }

    /** The SybsConStr parts, in the order the page gives them. */
    public String[] getSybsConStr() {
        return sybsConStr == null ? null : sybsConStr.clone();
    }

    /** Sets the SybsConStr parts. */
    public void setSybsConStr(String[] sybsConStr) {
        this.sybsConStr = sybsConStr == null ? null : sybsConStr.clone();
    }

    /** The TeraConStr parts, in the order the page gives them. */
    public String[] getTeraConStr() {
        return teraConStr == null ? null : teraConStr.clone();
    }

    /** Sets the TeraConStr parts. */
    public void setTeraConStr(String[] teraConStr) {
        this.teraConStr = teraConStr == null ? null : teraConStr.clone();
    }

    /** The WbspRemoteStr parts, in the order the page gives them. */
    public String[] getWbspRemoteStr() {
        return wbspRemoteStr == null ? null : wbspRemoteStr.clone();
    }

    /** Sets the WbspRemoteStr parts. */
    public void setWbspRemoteStr(String[] wbspRemoteStr) {
        this.wbspRemoteStr = wbspRemoteStr == null ? null : wbspRemoteStr.clone();
    }
}
