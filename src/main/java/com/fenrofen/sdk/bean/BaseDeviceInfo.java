/*
 * Keeps one device record as a flat set of private fields, each paired with a getter that returns
 * the field unchanged and a setter that overwrites it with no check, conversion or side effect. No
 * accessor reads or changes any other field, so setters can be called in any order, any number of
 * times, and the last call for a field wins. The only shared state is the instance's own fields,
 * read and written without synchronization. Since the class is Serializable, a filled instance can
 * be written out and read back whole, and subclasses reach the private fields only through these
 * accessors.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * The fields that every device record shares: its identity (id, serial number, name, type, uuid,
 * owner account, icon), its cloud and IoT binding, and the capability values that the device
 * reports under their short keys (ver, spp, pwm, evt, tp, ...). Subclasses such as
 * {@link CameraInfo} add what only they hold. Values are filled from the device list JSON by
 * name, so each field keeps the key it is sent under; an unreported capability stays 0 / null.
 */
public class BaseDeviceInfo implements Serializable {
    /**
     * Java serialization checks this number against the one in a stream. Because it stays fixed at
     * 1L, a stream written before a field was added still reads back, and the new field takes its
     * default (0, false or null). Changing a field's declared type, for example turning bps from
     * int into String, makes reading older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * This field and the ones down to ptzControlEnable are declared first but have their accessors
     * at the end of the class, from getSettingEnable on. Declaration order does not matter to
     * default serialization, which sorts fields by kind and name, so moving a declaration does not
     * change the serialized form.
     */
    private int settingEnable;
    private int vop;
    /**
     * vwh, vot and pit are Strings, while the fields around them are ints. They stay null until
     * set, and a value that looks numeric is still held as text, so a caller has to parse it
     * before doing any arithmetic.
     */
    private String vwh;
    private String vot;
    private String pit;
    private int mper;
    private int ir;
    private int tms;
    private int rst;
    private int lange;
    /**
     * An int is 0 both before any setter call and after setBindingType(0), so a reader cannot tell
     * an unset value from a reported zero. The same holds for every int field in the class.
     */
    private int bindingType;
    /**
     * Independent of deviceIcon; setting one icon string leaves the other null if it was never
     * set.
     */
    private String deviceIconGray;
    private int ptzControlEnable;
    /**
     * The identity fields from here through deviceIcon are all Strings except devTypeID. A new
     * instance holds null in each, and no setter rejects null or an empty string, so a caller that
     * needs an id has to check for these cases itself.
     */
    private String deviceID;
    private String snNum;
    private String deviceName;
    /**
     * Unlike the other identity values, the type id is a primitive int, so it reads 0 rather than
     * null when it was never set.
     */
    private int devTypeID;
    private String deviceUUID;
    private String userAccount;
    private String deviceIcon;
    private int adb;
    private int addStatus;
    private int afq;
    private int ai;
    private int aid;
    private int alb;
    private int albt;
    private int alc;
    private int alm;
    private int alp;
    /**
     * Held as a String and separate from the int protocolVersion; nothing keeps the two in step,
     * and each can be set while the other stays at its default.
     */
    private String appProtocolVer;
    private int apt;
    private int arm;
    private int auf;
    private int autoBinding;
    private int avd;
    private int awd;
    /**
     * awsCloudCompat (int) and awsThingName (String) are separate fields. Setting one does not
     * fill, clear or check the other.
     */
    private int awsCloudCompat;
    private String awsThingName;
    private int bat;
    private int bcd;
    private int bde;
    /**
     * bfc and bfc2 are both Strings and are stored separately; writing bfc2 never touches bfc.
     */
    private String bfc;
    private String bfc2;
    private int blf;
    /**
     * bps is an int but bps2 is a String, so a value cannot be moved from one to the other without
     * conversion. For example, bps2 "12" needs parsing to become 12, and bps 12 needs formatting
     * to become "12".
     */
    private int bps;
    private String bps2;
    private int brc;
    private int brs;
    private int bsi;
    private int btl;
    private int bytk;
    private String cai;
    /**
     * Holds a single text value beside the many per-key int fields. The class never parses it into
     * those fields or builds it from them.
     */
    private String capability;
    private int cct;
    private int cfs;
    /**
     * Primitive boolean, false until set. Its getter follows the JavaBeans form isCheck, not
     * getCheck.
     */
    private boolean check;
    private String cln;
    private int cloudType;
    private int cns;
    private int commMode;
    private int count;
    private int cpn;
    private int cps;
    private int cqr;
    private int cs2;
    private int csf;
    private int cst;
    private int cycf;
    private int dad;
    private String dai;
    private int dbc;
    private int dbd;
    /**
     * Declared as a String, so it is null, not 0, when nothing has been set.
     */
    private String dbps;
    private int dcb;
    private int dfs;
    private int dis;
    private int dnm;
    private int dnm2;
    private int dpc;
    private int dri;
    private int eat;
    private int ecs;
    private int elt;
    private int erd;
    private int esd;
    private int evs;
    /**
     * evt, evt2 and evt3 are three separate ints. Setting one of them leaves the other two as they
     * were.
     */
    private int evt;
    private int evt2;
    private int evt3;
    private int factory;
    private int fcb;
    private int fcr;
    private String fey;
    private int fld;
    private int flit;
    private int flk;
    private int flp;
    private int fls;
    private int flt;
    private int fme;
    private int food;
    private int fow;
    private int fprm;
    private int gal;
    private int gba;
    private String hez;
    private int hhs;
    private int hkt;
    private int hmd;
    private int hms;
    private int hnt;
    /**
     * hostKey and hostKey1 are two separate Strings. Each setter stores the reference it is given,
     * and each getter returns that same reference.
     */
    private String hostKey;
    private String hostKey1;
    private int hrt;
    private int hts;
    private int ict;
    private int idt;
    private int idt2;
    private int inc;
    /**
     * Kept as text exactly as given, or null if never set. The class does not parse or split it.
     */
    private String initstring;
    private int iotType;
    /**
     * Stored as a plain String with no address format check; any text, including an empty string,
     * is accepted.
     */
    private String ip;
    private int ivr;
    private int laa;
    private int lac;
    private int las;
    private int lct;
    private int lcv;
    private int lds;
    private int led;
    private int lem;
    private int lgh;
    private int lgl;
    private int lgo;
    private String licenseId;
    private int lmf;
    private int lot;
    private int lrc;
    private int lsa;
    private int ltl;
    private int ltp;
    private int lufn;
    private int lum;
    private int lwm;
    private int lwm2;
    private int lwm3;
    /**
     * Stored exactly as passed in. Case and separators are not normalized, so two records can hold
     * the same address in different spellings.
     */
    private String mac;
    private int mcps;
    private int md;
    private int men;
    private int meow;
    private int mez;
    private int mic;
    private int mmn;
    private int mpc;
    private int mpf;
    private int mpm;
    private int mpns;
    private int mrda;
    private String msc;
    private int mst;
    private int mul;
    private int mup;
    private String mzr;
    private String mzs;
    private int nct;
    private int ndc;
    private int ndr;
    private int nhc;
    private int nms;
    private int nst;
    private int nvh;
    private int obe;
    private int osd;
    private int ota;
    private int outf;
    private int ovc;
    private int p2p;
    private int pbat;
    private int pbd;
    private int pbf;
    private String pbr;
    private int pbs2;
    private int pbv;
    private int pcp;
    private int pcr;
    private int pds;
    private int pdt;
    private int pet;
    private int pfp;
    private int pfv;
    private int pir;
    private int piz;
    private int plg;
    private int plm;
    private int plv;
    private int pms;
    private int pno;
    private int ppc;
    private int ppl;
    private String produceAuth;
    /**
     * An int that sits apart from the String appProtocolVer declared earlier; the class never
     * derives one from the other.
     */
    private int protocolVersion;
    private int psd;
    private int psp;
    private int ptc;
    private int ptd;
    private int ptf;
    private int ptr;
    private int pts;
    private int ptz;
    private int ptz2;
    private int ppsb;
    private int ptza;
    private int pva;
    private int pvim;
    private int pvm;
    private int pvs;
    private String pwh;
    private int pwm;
    private int r90;
    private int rae;
    private int rbt;
    private int rdd;
    private int rec;
    private int rec2;
    private int rel;
    private int ren;
    private int rgb;
    private int rgd;
    private int rly;
    private int rng;
    private String rns;
    private int roi;
    private int ruc;
    private int rwm;
    private int sap;
    private String sbf;
    private int sbt;
    private int sd;
    private int sdc;
    private int sdm;
    private int sen;
    private int sfi;
    /**
     * showDpList and state are primitive booleans, false until set, with isShowDpList and isState
     * as their getters.
     */
    private boolean showDpList;
    private boolean state;
    /**
     * The only boxed Boolean field, so it has three states: null when never set, TRUE or FALSE.
     * Assigning getIsRotate() to a primitive boolean while it is null throws NullPointerException.
     */
    private Boolean isRotate;
    private int shs;
    private int sig;
    private int sip;
    private int sir;
    private int sla;
    private int sld;
    private int slp;
    private int sls;
    private int slt;
    private int slv;
    private int sme;
    private int sot;
    private int spc;
    private int speakerEnable;
    private int spf;
    private int spp;
    private int sps;
    private int spst;
    private int ssc;
    private int ssv;
    private int status;
    private String stc;
    private int stf;
    private int sti;
    /**
     * Primitive boolean, so an instance with no value set reads as false, which is the same as one
     * set to false.
     */
    private boolean supportBluetooth;
    private int svc;
    private int swi;
    private int swi2;
    private int switchLightEnable;
    private int tha;
    private int tlr;
    private int tmpr;
    private int tmz;
    /**
     * tp is a String, unlike most capability fields, so a check against it compares text and not a
     * number.
     */
    private String tp;
    private int ttc;
    private int ttp;
    private int type;
    private int tz;
    private int uif;
    private int unr;
    private int uvd;
    private int value;
    private int vdq;
    private int vec;
    private int ver;
    private int videoCallEnable;
    private int vmd;
    private int vns;
    private int vsd;
    private int vst;
    private int vtk;
    private int wap;
    private int wds;
    private int wdt;
    /**
     * wireConfigIp (String) and wireDevice (boolean) are independent. Setting wireDevice to true
     * does not require wireConfigIp, and clears nothing.
     */
    private String wireConfigIp;
    private boolean wireDevice;
    private int wlc;
    private int wml;
    private String wsm;
    private int zmf;

    /**
     * This second block of fields has its accessors at the end of the class, in the same order as
     * declared, starting at getApm.
     */
    private int apm;
    private int aps;
    private int ars;
    private int aup;
    private int bowl;
    private int bvr;
    private int che;
    private int crm;
    private int cse;
    private int dlk;
    private int dor;
    private int dsa;
    private int fcd;
    private int geo;
    private int lbr;
    private int lcd;
    private int lcm;
    private int lfm;
    private int lgt;
    private int liq;
    private int lpm;
    private int lun;
    private int mts;
    private int ndp;
    private int pip;
    private int plp;
    private int psl;
    private int rbl;
    private int rdi;
    private int rgbm;
    private int rtm;
    private int sdcp;
    private int sdv;
    private int shd;
    private int tv;
    private int vid;
    private int voi;
    private int wfs;
    private int wkp;
    /**
     * sd2 and ble2 are plain ints like the rest of the block, with accessors at the very end of
     * the class.
     */
    private int sd2;
    private int ble2;

    /**
     * Returns the stored reference, or null on an instance whose setter was never called, so a
     * caller should check for null before calling String methods on it.
     */
    public String getDeviceID() {
        return deviceID;
    }

    /**
     * Accepts any value, including null or an empty string, and replaces the earlier one without
     * notice.
     */
    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getSnNum() {
        return snNum;
    }

    public void setSnNum(String snNum) {
        this.snNum = snNum;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Returns 0 until a type id is set, because the field is a primitive int.
     */
    public int getDevTypeID() {
        return devTypeID;
    }

    public void setDevTypeID(int devTypeID) {
        this.devTypeID = devTypeID;
    }

    /**
     * Returns null until set; the value is not parsed, so any text counts as a UUID here.
     */
    public String getDeviceUUID() {
        return deviceUUID;
    }

    public void setDeviceUUID(String deviceUUID) {
        this.deviceUUID = deviceUUID;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    /**
     * Returns whatever String was last set; the class does not check that it points to a real
     * resource.
     */
    public String getDeviceIcon() {
        return deviceIcon;
    }

    public void setDeviceIcon(String deviceIcon) {
        this.deviceIcon = deviceIcon;
    }

    public int getAdb() {
        return adb;
    }

    public void setAdb(int adb) {
        this.adb = adb;
    }

    public int getAddStatus() {
        return addStatus;
    }

    public void setAddStatus(int addStatus) {
        this.addStatus = addStatus;
    }

    public int getAfq() {
        return afq;
    }

    public void setAfq(int afq) {
        this.afq = afq;
    }

    public int getAi() {
        return ai;
    }

    public void setAi(int ai) {
        this.ai = ai;
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public int getAlb() {
        return alb;
    }

    public void setAlb(int alb) {
        this.alb = alb;
    }

    public int getAlbt() {
        return albt;
    }

    public void setAlbt(int albt) {
        this.albt = albt;
    }

    public int getAlc() {
        return alc;
    }

    public void setAlc(int alc) {
        this.alc = alc;
    }

    public int getAlm() {
        return alm;
    }

    public void setAlm(int alm) {
        this.alm = alm;
    }

    public int getAlp() {
        return alp;
    }

    public void setAlp(int alp) {
        this.alp = alp;
    }

    /**
     * Returns the String form, or null; compare it with protocolVersion only after converting one
     * side.
     */
    public String getAppProtocolVer() {
        return appProtocolVer;
    }

    public void setAppProtocolVer(String appProtocolVer) {
        this.appProtocolVer = appProtocolVer;
    }

    public int getApt() {
        return apt;
    }

    public void setApt(int apt) {
        this.apt = apt;
    }

    public int getArm() {
        return arm;
    }

    public void setArm(int arm) {
        this.arm = arm;
    }

    public int getAuf() {
        return auf;
    }

    public void setAuf(int auf) {
        this.auf = auf;
    }

    public int getAutoBinding() {
        return autoBinding;
    }

    public void setAutoBinding(int autoBinding) {
        this.autoBinding = autoBinding;
    }

    public int getAvd() {
        return avd;
    }

    public void setAvd(int avd) {
        this.avd = avd;
    }

    public int getAwd() {
        return awd;
    }

    public void setAwd(int awd) {
        this.awd = awd;
    }

    public int getAwsCloudCompat() {
        return awsCloudCompat;
    }

    public void setAwsCloudCompat(int awsCloudCompat) {
        this.awsCloudCompat = awsCloudCompat;
    }

    /**
     * Returns null until set, even when awsCloudCompat already holds a non-zero value.
     */
    public String getAwsThingName() {
        return awsThingName;
    }

    public void setAwsThingName(String awsThingName) {
        this.awsThingName = awsThingName;
    }

    public int getBat() {
        return bat;
    }

    public void setBat(int bat) {
        this.bat = bat;
    }

    public int getBcd() {
        return bcd;
    }

    public void setBcd(int bcd) {
        this.bcd = bcd;
    }

    public int getBde() {
        return bde;
    }

    public void setBde(int bde) {
        this.bde = bde;
    }

    public String getBfc() {
        return bfc;
    }

    public void setBfc(String bfc) {
        this.bfc = bfc;
    }

    public String getBfc2() {
        return bfc2;
    }

    public void setBfc2(String bfc2) {
        this.bfc2 = bfc2;
    }

    public int getBlf() {
        return blf;
    }

    public void setBlf(int blf) {
        this.blf = blf;
    }

    /**
     * Returns the int form, which is 0 until set; bps2 keeps its own String value.
     */
    public int getBps() {
        return bps;
    }

    public void setBps(int bps) {
        this.bps = bps;
    }

    /**
     * Returns the String form, which is null until set, separate from getBps.
     */
    public String getBps2() {
        return bps2;
    }

    public void setBps2(String bps2) {
        this.bps2 = bps2;
    }

    public int getBrc() {
        return brc;
    }

    public void setBrc(int brc) {
        this.brc = brc;
    }

    public int getBrs() {
        return brs;
    }

    public void setBrs(int brs) {
        this.brs = brs;
    }

    public int getBsi() {
        return bsi;
    }

    public void setBsi(int bsi) {
        this.bsi = bsi;
    }

    public int getBtl() {
        return btl;
    }

    public void setBtl(int btl) {
        this.btl = btl;
    }

    public int getBytk() {
        return bytk;
    }

    public void setBytk(int bytk) {
        this.bytk = bytk;
    }

    public String getCai() {
        return cai;
    }

    public void setCai(String cai) {
        this.cai = cai;
    }

    /**
     * Returns the stored text unchanged; the int capability fields are not consulted.
     */
    public String getCapability() {
        return capability;
    }

    public void setCapability(String capability) {
        this.capability = capability;
    }

    public int getCct() {
        return cct;
    }

    public void setCct(int cct) {
        this.cct = cct;
    }

    public int getCfs() {
        return cfs;
    }

    public void setCfs(int cfs) {
        this.cfs = cfs;
    }

    /**
     * Uses the is prefix because the field is a primitive boolean; false means either never set or
     * set to false.
     */
    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getCln() {
        return cln;
    }

    public void setCln(String cln) {
        this.cln = cln;
    }

    public int getCloudType() {
        return cloudType;
    }

    public void setCloudType(int cloudType) {
        this.cloudType = cloudType;
    }

    public int getCns() {
        return cns;
    }

    public void setCns(int cns) {
        this.cns = cns;
    }

    public int getCommMode() {
        return commMode;
    }

    public void setCommMode(int commMode) {
        this.commMode = commMode;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCpn() {
        return cpn;
    }

    public void setCpn(int cpn) {
        this.cpn = cpn;
    }

    public int getCps() {
        return cps;
    }

    public void setCps(int cps) {
        this.cps = cps;
    }

    public int getCqr() {
        return cqr;
    }

    public void setCqr(int cqr) {
        this.cqr = cqr;
    }

    public int getCs2() {
        return cs2;
    }

    public void setCs2(int cs2) {
        this.cs2 = cs2;
    }

    public int getCsf() {
        return csf;
    }

    public void setCsf(int csf) {
        this.csf = csf;
    }

    public int getCst() {
        return cst;
    }

    public void setCst(int cst) {
        this.cst = cst;
    }

    public int getCycf() {
        return cycf;
    }

    public void setCycf(int cycf) {
        this.cycf = cycf;
    }

    public int getDad() {
        return dad;
    }

    public void setDad(int dad) {
        this.dad = dad;
    }

    public String getDai() {
        return dai;
    }

    public void setDai(String dai) {
        this.dai = dai;
    }

    public int getDbc() {
        return dbc;
    }

    public void setDbc(int dbc) {
        this.dbc = dbc;
    }

    public int getDbd() {
        return dbd;
    }

    public void setDbd(int dbd) {
        this.dbd = dbd;
    }

    public String getDbps() {
        return dbps;
    }

    public void setDbps(String dbps) {
        this.dbps = dbps;
    }

    public int getDcb() {
        return dcb;
    }

    public void setDcb(int dcb) {
        this.dcb = dcb;
    }

    public int getDfs() {
        return dfs;
    }

    public void setDfs(int dfs) {
        this.dfs = dfs;
    }

    public int getDis() {
        return dis;
    }

    public void setDis(int dis) {
        this.dis = dis;
    }

    public int getDnm() {
        return dnm;
    }

    public void setDnm(int dnm) {
        this.dnm = dnm;
    }

    public int getDnm2() {
        return dnm2;
    }

    public void setDnm2(int dnm2) {
        this.dnm2 = dnm2;
    }

    public int getDpc() {
        return dpc;
    }

    public void setDpc(int dpc) {
        this.dpc = dpc;
    }

    public int getDri() {
        return dri;
    }

    public void setDri(int dri) {
        this.dri = dri;
    }

    public int getEat() {
        return eat;
    }

    public void setEat(int eat) {
        this.eat = eat;
    }

    public int getEcs() {
        return ecs;
    }

    public void setEcs(int ecs) {
        this.ecs = ecs;
    }

    public int getElt() {
        return elt;
    }

    public void setElt(int elt) {
        this.elt = elt;
    }

    public int getErd() {
        return erd;
    }

    public void setErd(int erd) {
        this.erd = erd;
    }

    public int getEsd() {
        return esd;
    }

    public void setEsd(int esd) {
        this.esd = esd;
    }

    public int getEvs() {
        return evs;
    }

    public void setEvs(int evs) {
        this.evs = evs;
    }

    /**
     * Each of getEvt, getEvt2 and getEvt3 reads only its own field.
     */
    public int getEvt() {
        return evt;
    }

    public void setEvt(int evt) {
        this.evt = evt;
    }

    public int getEvt2() {
        return evt2;
    }

    public void setEvt2(int evt2) {
        this.evt2 = evt2;
    }

    public int getEvt3() {
        return evt3;
    }

    public void setEvt3(int evt3) {
        this.evt3 = evt3;
    }

    public int getFactory() {
        return factory;
    }

    public void setFactory(int factory) {
        this.factory = factory;
    }

    public int getFcb() {
        return fcb;
    }

    public void setFcb(int fcb) {
        this.fcb = fcb;
    }

    public int getFcr() {
        return fcr;
    }

    public void setFcr(int fcr) {
        this.fcr = fcr;
    }

    public String getFey() {
        return fey;
    }

    public void setFey(String fey) {
        this.fey = fey;
    }

    public int getFld() {
        return fld;
    }

    public void setFld(int fld) {
        this.fld = fld;
    }

    public int getFlit() {
        return flit;
    }

    public void setFlit(int flit) {
        this.flit = flit;
    }

    public int getFlk() {
        return flk;
    }

    public void setFlk(int flk) {
        this.flk = flk;
    }

    public int getFlp() {
        return flp;
    }

    public void setFlp(int flp) {
        this.flp = flp;
    }

    public int getFls() {
        return fls;
    }

    public void setFls(int fls) {
        this.fls = fls;
    }

    public int getFlt() {
        return flt;
    }

    public void setFlt(int flt) {
        this.flt = flt;
    }

    public int getFme() {
        return fme;
    }

    public void setFme(int fme) {
        this.fme = fme;
    }

    public int getFood() {
        return food;
    }

    public void setFood(int food) {
        this.food = food;
    }

    public int getFow() {
        return fow;
    }

    public void setFow(int fow) {
        this.fow = fow;
    }

    public int getFprm() {
        return fprm;
    }

    public void setFprm(int fprm) {
        this.fprm = fprm;
    }

    public int getGal() {
        return gal;
    }

    public void setGal(int gal) {
        this.gal = gal;
    }

    public int getGba() {
        return gba;
    }

    public void setGba(int gba) {
        this.gba = gba;
    }

    public String getHez() {
        return hez;
    }

    public void setHez(String hez) {
        this.hez = hez;
    }

    public int getHhs() {
        return hhs;
    }

    public void setHhs(int hhs) {
        this.hhs = hhs;
    }

    public int getHkt() {
        return hkt;
    }

    public void setHkt(int hkt) {
        this.hkt = hkt;
    }

    public int getHmd() {
        return hmd;
    }

    public void setHmd(int hmd) {
        this.hmd = hmd;
    }

    public int getHms() {
        return hms;
    }

    public void setHms(int hms) {
        this.hms = hms;
    }

    public int getHnt() {
        return hnt;
    }

    public void setHnt(int hnt) {
        this.hnt = hnt;
    }

    /**
     * Returns the exact reference last passed to setHostKey, or null.
     */
    public String getHostKey() {
        return hostKey;
    }

    public void setHostKey(String hostKey) {
        this.hostKey = hostKey;
    }

    public String getHostKey1() {
        return hostKey1;
    }

    public void setHostKey1(String hostKey1) {
        this.hostKey1 = hostKey1;
    }

    public int getHrt() {
        return hrt;
    }

    public void setHrt(int hrt) {
        this.hrt = hrt;
    }

    public int getHts() {
        return hts;
    }

    public void setHts(int hts) {
        this.hts = hts;
    }

    public int getIct() {
        return ict;
    }

    public void setIct(int ict) {
        this.ict = ict;
    }

    public int getIdt() {
        return idt;
    }

    public void setIdt(int idt) {
        this.idt = idt;
    }

    public int getIdt2() {
        return idt2;
    }

    public void setIdt2(int idt2) {
        this.idt2 = idt2;
    }

    public int getInc() {
        return inc;
    }

    public void setInc(int inc) {
        this.inc = inc;
    }

    public String getInitstring() {
        return initstring;
    }

    public void setInitstring(String initstring) {
        this.initstring = initstring;
    }

    public int getIotType() {
        return iotType;
    }

    public void setIotType(int iotType) {
        this.iotType = iotType;
    }

    /**
     * Returns the address text as stored, with no parsing into an address object.
     */
    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getIvr() {
        return ivr;
    }

    public void setIvr(int ivr) {
        this.ivr = ivr;
    }

    public int getLaa() {
        return laa;
    }

    public void setLaa(int laa) {
        this.laa = laa;
    }

    public int getLac() {
        return lac;
    }

    public void setLac(int lac) {
        this.lac = lac;
    }

    public int getLas() {
        return las;
    }

    public void setLas(int las) {
        this.las = las;
    }

    public int getLct() {
        return lct;
    }

    public void setLct(int lct) {
        this.lct = lct;
    }

    public int getLcv() {
        return lcv;
    }

    public void setLcv(int lcv) {
        this.lcv = lcv;
    }

    public int getLds() {
        return lds;
    }

    public void setLds(int lds) {
        this.lds = lds;
    }

    public int getLed() {
        return led;
    }

    public void setLed(int led) {
        this.led = led;
    }

    public int getLem() {
        return lem;
    }

    public void setLem(int lem) {
        this.lem = lem;
    }

    public int getLgh() {
        return lgh;
    }

    public void setLgh(int lgh) {
        this.lgh = lgh;
    }

    public int getLgl() {
        return lgl;
    }

    public void setLgl(int lgl) {
        this.lgl = lgl;
    }

    public int getLgo() {
        return lgo;
    }

    public void setLgo(int lgo) {
        this.lgo = lgo;
    }

    public String getLicenseId() {
        return licenseId;
    }

    public void setLicenseId(String licenseId) {
        this.licenseId = licenseId;
    }

    public int getLmf() {
        return lmf;
    }

    public void setLmf(int lmf) {
        this.lmf = lmf;
    }

    public int getLot() {
        return lot;
    }

    public void setLot(int lot) {
        this.lot = lot;
    }

    public int getLrc() {
        return lrc;
    }

    public void setLrc(int lrc) {
        this.lrc = lrc;
    }

    public int getLsa() {
        return lsa;
    }

    public void setLsa(int lsa) {
        this.lsa = lsa;
    }

    public int getLtl() {
        return ltl;
    }

    public void setLtl(int ltl) {
        this.ltl = ltl;
    }

    public int getLtp() {
        return ltp;
    }

    public void setLtp(int ltp) {
        this.ltp = ltp;
    }

    public int getLufn() {
        return lufn;
    }

    public void setLufn(int lufn) {
        this.lufn = lufn;
    }

    public int getLum() {
        return lum;
    }

    public void setLum(int lum) {
        this.lum = lum;
    }

    public int getLwm() {
        return lwm;
    }

    public void setLwm(int lwm) {
        this.lwm = lwm;
    }

    public int getLwm2() {
        return lwm2;
    }

    public void setLwm2(int lwm2) {
        this.lwm2 = lwm2;
    }

    public int getLwm3() {
        return lwm3;
    }

    public void setLwm3(int lwm3) {
        this.lwm3 = lwm3;
    }

    /**
     * Returns the text exactly as set, with no change to its case or separators.
     */
    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getMcps() {
        return mcps;
    }

    public void setMcps(int mcps) {
        this.mcps = mcps;
    }

    public int getMd() {
        return md;
    }

    public void setMd(int md) {
        this.md = md;
    }

    public int getMen() {
        return men;
    }

    public void setMen(int men) {
        this.men = men;
    }

    public int getMeow() {
        return meow;
    }

    public void setMeow(int meow) {
        this.meow = meow;
    }

    public int getMez() {
        return mez;
    }

    public void setMez(int mez) {
        this.mez = mez;
    }

    public int getMic() {
        return mic;
    }

    public void setMic(int mic) {
        this.mic = mic;
    }

    public int getMmn() {
        return mmn;
    }

    public void setMmn(int mmn) {
        this.mmn = mmn;
    }

    public int getMpc() {
        return mpc;
    }

    public void setMpc(int mpc) {
        this.mpc = mpc;
    }

    public int getMpf() {
        return mpf;
    }

    public void setMpf(int mpf) {
        this.mpf = mpf;
    }

    public int getMpm() {
        return mpm;
    }

    public void setMpm(int mpm) {
        this.mpm = mpm;
    }

    public int getMpns() {
        return mpns;
    }

    public void setMpns(int mpns) {
        this.mpns = mpns;
    }

    public int getMrda() {
        return mrda;
    }

    public void setMrda(int mrda) {
        this.mrda = mrda;
    }

    public String getMsc() {
        return msc;
    }

    public void setMsc(String msc) {
        this.msc = msc;
    }

    public int getMst() {
        return mst;
    }

    public void setMst(int mst) {
        this.mst = mst;
    }

    public int getMul() {
        return mul;
    }

    public void setMul(int mul) {
        this.mul = mul;
    }

    public int getMup() {
        return mup;
    }

    public void setMup(int mup) {
        this.mup = mup;
    }

    public String getMzr() {
        return mzr;
    }

    public void setMzr(String mzr) {
        this.mzr = mzr;
    }

    public String getMzs() {
        return mzs;
    }

    public void setMzs(String mzs) {
        this.mzs = mzs;
    }

    public int getNct() {
        return nct;
    }

    public void setNct(int nct) {
        this.nct = nct;
    }

    public int getNdc() {
        return ndc;
    }

    public void setNdc(int ndc) {
        this.ndc = ndc;
    }

    public int getNdr() {
        return ndr;
    }

    public void setNdr(int ndr) {
        this.ndr = ndr;
    }

    public int getNhc() {
        return nhc;
    }

    public void setNhc(int nhc) {
        this.nhc = nhc;
    }

    public int getNms() {
        return nms;
    }

    public void setNms(int nms) {
        this.nms = nms;
    }

    public int getNst() {
        return nst;
    }

    public void setNst(int nst) {
        this.nst = nst;
    }

    public int getNvh() {
        return nvh;
    }

    public void setNvh(int nvh) {
        this.nvh = nvh;
    }

    public int getObe() {
        return obe;
    }

    public void setObe(int obe) {
        this.obe = obe;
    }

    public int getOsd() {
        return osd;
    }

    public void setOsd(int osd) {
        this.osd = osd;
    }

    public int getOta() {
        return ota;
    }

    public void setOta(int ota) {
        this.ota = ota;
    }

    public int getOutf() {
        return outf;
    }

    public void setOutf(int outf) {
        this.outf = outf;
    }

    public int getOvc() {
        return ovc;
    }

    public void setOvc(int ovc) {
        this.ovc = ovc;
    }

    /**
     * The accessor name keeps the digit from the field name, so the property is named p2p.
     */
    public int getP2p() {
        return p2p;
    }

    public void setP2p(int p2p) {
        this.p2p = p2p;
    }

    public int getPbat() {
        return pbat;
    }

    public void setPbat(int pbat) {
        this.pbat = pbat;
    }

    public int getPbd() {
        return pbd;
    }

    public void setPbd(int pbd) {
        this.pbd = pbd;
    }

    public int getPbf() {
        return pbf;
    }

    public void setPbf(int pbf) {
        this.pbf = pbf;
    }

    public String getPbr() {
        return pbr;
    }

    public void setPbr(String pbr) {
        this.pbr = pbr;
    }

    public int getPbs2() {
        return pbs2;
    }

    public void setPbs2(int pbs2) {
        this.pbs2 = pbs2;
    }

    public int getPbv() {
        return pbv;
    }

    public void setPbv(int pbv) {
        this.pbv = pbv;
    }

    public int getPcp() {
        return pcp;
    }

    public void setPcp(int pcp) {
        this.pcp = pcp;
    }

    public int getPcr() {
        return pcr;
    }

    public void setPcr(int pcr) {
        this.pcr = pcr;
    }

    public int getPds() {
        return pds;
    }

    public void setPds(int pds) {
        this.pds = pds;
    }

    public int getPdt() {
        return pdt;
    }

    public void setPdt(int pdt) {
        this.pdt = pdt;
    }

    public int getPet() {
        return pet;
    }

    public void setPet(int pet) {
        this.pet = pet;
    }

    public int getPfp() {
        return pfp;
    }

    public void setPfp(int pfp) {
        this.pfp = pfp;
    }

    public int getPfv() {
        return pfv;
    }

    public void setPfv(int pfv) {
        this.pfv = pfv;
    }

    public int getPir() {
        return pir;
    }

    public void setPir(int pir) {
        this.pir = pir;
    }

    public int getPiz() {
        return piz;
    }

    public void setPiz(int piz) {
        this.piz = piz;
    }

    public int getPlg() {
        return plg;
    }

    public void setPlg(int plg) {
        this.plg = plg;
    }

    public int getPlm() {
        return plm;
    }

    public void setPlm(int plm) {
        this.plm = plm;
    }

    public int getPlv() {
        return plv;
    }

    public void setPlv(int plv) {
        this.plv = plv;
    }

    public int getPms() {
        return pms;
    }

    public void setPms(int pms) {
        this.pms = pms;
    }

    public int getPno() {
        return pno;
    }

    public void setPno(int pno) {
        this.pno = pno;
    }

    public int getPpc() {
        return ppc;
    }

    public void setPpc(int ppc) {
        this.ppc = ppc;
    }

    public int getPpl() {
        return ppl;
    }

    public void setPpl(int ppl) {
        this.ppl = ppl;
    }

    public String getProduceAuth() {
        return produceAuth;
    }

    public void setProduceAuth(String produceAuth) {
        this.produceAuth = produceAuth;
    }

    /**
     * Returns 0 when no version was set, the same value as a reported version 0.
     */
    public int getProtocolVersion() {
        return protocolVersion;
    }

    public void setProtocolVersion(int protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public int getPsd() {
        return psd;
    }

    public void setPsd(int psd) {
        this.psd = psd;
    }

    public int getPsp() {
        return psp;
    }

    public void setPsp(int psp) {
        this.psp = psp;
    }

    public int getPtc() {
        return ptc;
    }

    public void setPtc(int ptc) {
        this.ptc = ptc;
    }

    public int getPtd() {
        return ptd;
    }

    public void setPtd(int ptd) {
        this.ptd = ptd;
    }

    public int getPtf() {
        return ptf;
    }

    public void setPtf(int ptf) {
        this.ptf = ptf;
    }

    public int getPtr() {
        return ptr;
    }

    public void setPtr(int ptr) {
        this.ptr = ptr;
    }

    public int getPts() {
        return pts;
    }

    public void setPts(int pts) {
        this.pts = pts;
    }

    public int getPtz() {
        return ptz;
    }

    public void setPtz(int ptz) {
        this.ptz = ptz;
    }

    public int getPtz2() {
        return ptz2;
    }

    public void setPtz2(int ptz2) {
        this.ptz2 = ptz2;
    }

    public int getPpsb() {
        return ppsb;
    }

    public void setPpsb(int ppsb) {
        this.ppsb = ppsb;
    }

    public int getPtza() {
        return ptza;
    }

    public void setPtza(int ptza) {
        this.ptza = ptza;
    }

    public int getPva() {
        return pva;
    }

    public void setPva(int pva) {
        this.pva = pva;
    }

    public int getPvim() {
        return pvim;
    }

    public void setPvim(int pvim) {
        this.pvim = pvim;
    }

    public int getPvm() {
        return pvm;
    }

    public void setPvm(int pvm) {
        this.pvm = pvm;
    }

    public int getPvs() {
        return pvs;
    }

    public void setPvs(int pvs) {
        this.pvs = pvs;
    }

    public String getPwh() {
        return pwh;
    }

    public void setPwh(String pwh) {
        this.pwh = pwh;
    }

    public int getPwm() {
        return pwm;
    }

    public void setPwm(int pwm) {
        this.pwm = pwm;
    }

    /**
     * The accessor name keeps the digits from the field name, so the property is named r90.
     */
    public int getR90() {
        return r90;
    }

    public void setR90(int r90) {
        this.r90 = r90;
    }

    public int getRae() {
        return rae;
    }

    public void setRae(int rae) {
        this.rae = rae;
    }

    public int getRbt() {
        return rbt;
    }

    public void setRbt(int rbt) {
        this.rbt = rbt;
    }

    public int getRdd() {
        return rdd;
    }

    public void setRdd(int rdd) {
        this.rdd = rdd;
    }

    public int getRec() {
        return rec;
    }

    public void setRec(int rec) {
        this.rec = rec;
    }

    public int getRec2() {
        return rec2;
    }

    public void setRec2(int rec2) {
        this.rec2 = rec2;
    }

    public int getRel() {
        return rel;
    }

    public void setRel(int rel) {
        this.rel = rel;
    }

    public int getRen() {
        return ren;
    }

    public void setRen(int ren) {
        this.ren = ren;
    }

    public int getRgb() {
        return rgb;
    }

    public void setRgb(int rgb) {
        this.rgb = rgb;
    }

    public int getRgd() {
        return rgd;
    }

    public void setRgd(int rgd) {
        this.rgd = rgd;
    }

    public int getRly() {
        return rly;
    }

    public void setRly(int rly) {
        this.rly = rly;
    }

    public int getRng() {
        return rng;
    }

    public void setRng(int rng) {
        this.rng = rng;
    }

    public String getRns() {
        return rns;
    }

    public void setRns(String rns) {
        this.rns = rns;
    }

    public int getRoi() {
        return roi;
    }

    public void setRoi(int roi) {
        this.roi = roi;
    }

    public int getRuc() {
        return ruc;
    }

    public void setRuc(int ruc) {
        this.ruc = ruc;
    }

    public int getRwm() {
        return rwm;
    }

    public void setRwm(int rwm) {
        this.rwm = rwm;
    }

    public int getSap() {
        return sap;
    }

    public void setSap(int sap) {
        this.sap = sap;
    }

    public String getSbf() {
        return sbf;
    }

    public void setSbf(String sbf) {
        this.sbf = sbf;
    }

    public int getSbt() {
        return sbt;
    }

    public void setSbt(int sbt) {
        this.sbt = sbt;
    }

    public int getSd() {
        return sd;
    }

    public void setSd(int sd) {
        this.sd = sd;
    }

    public int getSdc() {
        return sdc;
    }

    public void setSdc(int sdc) {
        this.sdc = sdc;
    }

    public int getSdm() {
        return sdm;
    }

    public void setSdm(int sdm) {
        this.sdm = sdm;
    }

    public int getSen() {
        return sen;
    }

    public void setSen(int sen) {
        this.sen = sen;
    }

    public int getSfi() {
        return sfi;
    }

    public void setSfi(int sfi) {
        this.sfi = sfi;
    }

    /**
     * Returns false until set, because the field is a primitive boolean.
     */
    public boolean isShowDpList() {
        return showDpList;
    }

    public void setShowDpList(boolean showDpList) {
        this.showDpList = showDpList;
    }

    /**
     * Returns the primitive state flag, false by default; it is separate from the int status
     * field.
     */
    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    /**
     * Returns the boxed value, possibly null. The getter uses the get prefix with Is in the name
     * because the field is a Boolean object, not a primitive.
     */
    public Boolean getIsRotate() {
        return isRotate;
    }

    /**
     * Accepts null, which puts the flag back into its unset state.
     */
    public void setIsRotate(Boolean isRotate) {
        this.isRotate = isRotate;
    }

    public int getShs() {
        return shs;
    }

    public void setShs(int shs) {
        this.shs = shs;
    }

    public int getSig() {
        return sig;
    }

    public void setSig(int sig) {
        this.sig = sig;
    }

    public int getSip() {
        return sip;
    }

    public void setSip(int sip) {
        this.sip = sip;
    }

    public int getSir() {
        return sir;
    }

    public void setSir(int sir) {
        this.sir = sir;
    }

    public int getSla() {
        return sla;
    }

    public void setSla(int sla) {
        this.sla = sla;
    }

    public int getSld() {
        return sld;
    }

    public void setSld(int sld) {
        this.sld = sld;
    }

    public int getSlp() {
        return slp;
    }

    public void setSlp(int slp) {
        this.slp = slp;
    }

    public int getSls() {
        return sls;
    }

    public void setSls(int sls) {
        this.sls = sls;
    }

    public int getSlt() {
        return slt;
    }

    public void setSlt(int slt) {
        this.slt = slt;
    }

    public int getSlv() {
        return slv;
    }

    public void setSlv(int slv) {
        this.slv = slv;
    }

    public int getSme() {
        return sme;
    }

    public void setSme(int sme) {
        this.sme = sme;
    }

    public int getSot() {
        return sot;
    }

    public void setSot(int sot) {
        this.sot = sot;
    }

    public int getSpc() {
        return spc;
    }

    public void setSpc(int spc) {
        this.spc = spc;
    }

    public int getSpeakerEnable() {
        return speakerEnable;
    }

    public void setSpeakerEnable(int speakerEnable) {
        this.speakerEnable = speakerEnable;
    }

    public int getSpf() {
        return spf;
    }

    public void setSpf(int spf) {
        this.spf = spf;
    }

    public int getSpp() {
        return spp;
    }

    public void setSpp(int spp) {
        this.spp = spp;
    }

    public int getSps() {
        return sps;
    }

    public void setSps(int sps) {
        this.sps = sps;
    }

    public int getSpst() {
        return spst;
    }

    public void setSpst(int spst) {
        this.spst = spst;
    }

    public int getSsc() {
        return ssc;
    }

    public void setSsc(int ssc) {
        this.ssc = ssc;
    }

    public int getSsv() {
        return ssv;
    }

    public void setSsv(int ssv) {
        this.ssv = ssv;
    }

    /**
     * Returns the int status, 0 by default; it has no link to the boolean state field.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStc() {
        return stc;
    }

    public void setStc(String stc) {
        this.stc = stc;
    }

    public int getStf() {
        return stf;
    }

    public void setStf(int stf) {
        this.stf = stf;
    }

    public int getSti() {
        return sti;
    }

    public void setSti(int sti) {
        this.sti = sti;
    }

    /**
     * Returns false both when unset and when set to false.
     */
    public boolean isSupportBluetooth() {
        return supportBluetooth;
    }

    public void setSupportBluetooth(boolean supportBluetooth) {
        this.supportBluetooth = supportBluetooth;
    }

    public int getSvc() {
        return svc;
    }

    public void setSvc(int svc) {
        this.svc = svc;
    }

    public int getSwi() {
        return swi;
    }

    public void setSwi(int swi) {
        this.swi = swi;
    }

    public int getSwi2() {
        return swi2;
    }

    public void setSwi2(int swi2) {
        this.swi2 = swi2;
    }

    public int getSwitchLightEnable() {
        return switchLightEnable;
    }

    public void setSwitchLightEnable(int switchLightEnable) {
        this.switchLightEnable = switchLightEnable;
    }

    public int getTha() {
        return tha;
    }

    public void setTha(int tha) {
        this.tha = tha;
    }

    public int getTlr() {
        return tlr;
    }

    public void setTlr(int tlr) {
        this.tlr = tlr;
    }

    public int getTmpr() {
        return tmpr;
    }

    public void setTmpr(int tmpr) {
        this.tmpr = tmpr;
    }

    public int getTmz() {
        return tmz;
    }

    public void setTmz(int tmz) {
        this.tmz = tmz;
    }

    /**
     * Returns the String value, or null; a numeric comparison needs parsing first.
     */
    public String getTp() {
        return tp;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }

    public int getTtc() {
        return ttc;
    }

    public void setTtc(int ttc) {
        this.ttc = ttc;
    }

    public int getTtp() {
        return ttp;
    }

    public void setTtp(int ttp) {
        this.ttp = ttp;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTz() {
        return tz;
    }

    public void setTz(int tz) {
        this.tz = tz;
    }

    public int getUif() {
        return uif;
    }

    public void setUif(int uif) {
        this.uif = uif;
    }

    public int getUnr() {
        return unr;
    }

    public void setUnr(int unr) {
        this.unr = unr;
    }

    public int getUvd() {
        return uvd;
    }

    public void setUvd(int uvd) {
        this.uvd = uvd;
    }

    /**
     * Returns an int that is 0 until set; the setter puts no range limit on it.
     */
    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getVdq() {
        return vdq;
    }

    public void setVdq(int vdq) {
        this.vdq = vdq;
    }

    public int getVec() {
        return vec;
    }

    public void setVec(int vec) {
        this.vec = vec;
    }

    public int getVer() {
        return ver;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }

    public int getVideoCallEnable() {
        return videoCallEnable;
    }

    public void setVideoCallEnable(int videoCallEnable) {
        this.videoCallEnable = videoCallEnable;
    }

    public int getVmd() {
        return vmd;
    }

    public void setVmd(int vmd) {
        this.vmd = vmd;
    }

    public int getVns() {
        return vns;
    }

    public void setVns(int vns) {
        this.vns = vns;
    }

    public int getVsd() {
        return vsd;
    }

    public void setVsd(int vsd) {
        this.vsd = vsd;
    }

    public int getVst() {
        return vst;
    }

    public void setVst(int vst) {
        this.vst = vst;
    }

    public int getVtk() {
        return vtk;
    }

    public void setVtk(int vtk) {
        this.vtk = vtk;
    }

    public int getWap() {
        return wap;
    }

    public void setWap(int wap) {
        this.wap = wap;
    }

    public int getWds() {
        return wds;
    }

    public void setWds(int wds) {
        this.wds = wds;
    }

    public int getWdt() {
        return wdt;
    }

    public void setWdt(int wdt) {
        this.wdt = wdt;
    }

    public String getWireConfigIp() {
        return wireConfigIp;
    }

    public void setWireConfigIp(String wireConfigIp) {
        this.wireConfigIp = wireConfigIp;
    }

    /**
     * Returns false when never set; it is not derived from wireConfigIp.
     */
    public boolean isWireDevice() {
        return wireDevice;
    }

    public void setWireDevice(boolean wireDevice) {
        this.wireDevice = wireDevice;
    }

    public int getWlc() {
        return wlc;
    }

    public void setWlc(int wlc) {
        this.wlc = wlc;
    }

    public int getWml() {
        return wml;
    }

    public void setWml(int wml) {
        this.wml = wml;
    }

    public String getWsm() {
        return wsm;
    }

    public void setWsm(String wsm) {
        this.wsm = wsm;
    }

    public int getZmf() {
        return zmf;
    }

    public void setZmf(int zmf) {
        this.zmf = zmf;
    }

    /**
     * The accessors from here through getPtzControlEnable belong to the fields declared at the top
     * of the class.
     */
    public int getSettingEnable() {
        return settingEnable;
    }

    public void setSettingEnable(int settingEnable) {
        this.settingEnable = settingEnable;
    }

    public int getVop() {
        return vop;
    }

    public void setVop(int vop) {
        this.vop = vop;
    }

    /**
     * Returns a String that is null until set, while the neighbouring vop is an int.
     */
    public String getVwh() {
        return vwh;
    }

    public void setVwh(String vwh) {
        this.vwh = vwh;
    }

    public String getVot() {
        return vot;
    }

    public void setVot(String vot) {
        this.vot = vot;
    }

    public String getPit() {
        return pit;
    }

    public void setPit(String pit) {
        this.pit = pit;
    }

    public int getMper() {
        return mper;
    }

    public void setMper(int mper) {
        this.mper = mper;
    }

    public int getIr() {
        return ir;
    }

    public void setIr(int ir) {
        this.ir = ir;
    }

    public int getTms() {
        return tms;
    }

    public void setTms(int tms) {
        this.tms = tms;
    }

    public int getRst() {
        return rst;
    }

    public void setRst(int rst) {
        this.rst = rst;
    }

    public int getLange() {
        return lange;
    }

    public void setLange(int lange) {
        this.lange = lange;
    }

    public int getBindingType() {
        return bindingType;
    }

    public void setBindingType(int bindingType) {
        this.bindingType = bindingType;
    }

    /**
     * Returns the gray icon string on its own; it never falls back to deviceIcon when null.
     */
    public String getDeviceIconGray() {
        return deviceIconGray;
    }

    public void setDeviceIconGray(String deviceIconGray) {
        this.deviceIconGray = deviceIconGray;
    }

    public int getPtzControlEnable() {
        return ptzControlEnable;
    }

    public void setPtzControlEnable(int ptzControlEnable) {
        this.ptzControlEnable = ptzControlEnable;
    }

    /**
     * The accessors from here to the end belong to the second block of fields, in the order they
     * were declared.
     */
    public int getApm() {
        return apm;
    }

    public void setApm(int apm) {
        this.apm = apm;
    }

    public int getAps() {
        return aps;
    }

    public void setAps(int aps) {
        this.aps = aps;
    }

    public int getArs() {
        return ars;
    }

    public void setArs(int ars) {
        this.ars = ars;
    }

    public int getAup() {
        return aup;
    }

    public void setAup(int aup) {
        this.aup = aup;
    }

    public int getBowl() {
        return bowl;
    }

    public void setBowl(int bowl) {
        this.bowl = bowl;
    }

    public int getBvr() {
        return bvr;
    }

    public void setBvr(int bvr) {
        this.bvr = bvr;
    }

    public int getChe() {
        return che;
    }

    public void setChe(int che) {
        this.che = che;
    }

    public int getCrm() {
        return crm;
    }

    public void setCrm(int crm) {
        this.crm = crm;
    }

    public int getCse() {
        return cse;
    }

    public void setCse(int cse) {
        this.cse = cse;
    }

    public int getDlk() {
        return dlk;
    }

    public void setDlk(int dlk) {
        this.dlk = dlk;
    }

    public int getDor() {
        return dor;
    }

    public void setDor(int dor) {
        this.dor = dor;
    }

    public int getDsa() {
        return dsa;
    }

    public void setDsa(int dsa) {
        this.dsa = dsa;
    }

    public int getFcd() {
        return fcd;
    }

    public void setFcd(int fcd) {
        this.fcd = fcd;
    }

    public int getGeo() {
        return geo;
    }

    public void setGeo(int geo) {
        this.geo = geo;
    }

    public int getLbr() {
        return lbr;
    }

    public void setLbr(int lbr) {
        this.lbr = lbr;
    }

    public int getLcd() {
        return lcd;
    }

    public void setLcd(int lcd) {
        this.lcd = lcd;
    }

    public int getLcm() {
        return lcm;
    }

    public void setLcm(int lcm) {
        this.lcm = lcm;
    }

    public int getLfm() {
        return lfm;
    }

    public void setLfm(int lfm) {
        this.lfm = lfm;
    }

    public int getLgt() {
        return lgt;
    }

    public void setLgt(int lgt) {
        this.lgt = lgt;
    }

    public int getLiq() {
        return liq;
    }

    public void setLiq(int liq) {
        this.liq = liq;
    }

    public int getLpm() {
        return lpm;
    }

    public void setLpm(int lpm) {
        this.lpm = lpm;
    }

    public int getLun() {
        return lun;
    }

    public void setLun(int lun) {
        this.lun = lun;
    }

    public int getMts() {
        return mts;
    }

    public void setMts(int mts) {
        this.mts = mts;
    }

    public int getNdp() {
        return ndp;
    }

    public void setNdp(int ndp) {
        this.ndp = ndp;
    }

    public int getPip() {
        return pip;
    }

    public void setPip(int pip) {
        this.pip = pip;
    }

    public int getPlp() {
        return plp;
    }

    public void setPlp(int plp) {
        this.plp = plp;
    }

    public int getPsl() {
        return psl;
    }

    public void setPsl(int psl) {
        this.psl = psl;
    }

    public int getRbl() {
        return rbl;
    }

    public void setRbl(int rbl) {
        this.rbl = rbl;
    }

    public int getRdi() {
        return rdi;
    }

    public void setRdi(int rdi) {
        this.rdi = rdi;
    }

    public int getRgbm() {
        return rgbm;
    }

    public void setRgbm(int rgbm) {
        this.rgbm = rgbm;
    }

    public int getRtm() {
        return rtm;
    }

    public void setRtm(int rtm) {
        this.rtm = rtm;
    }

    public int getSdcp() {
        return sdcp;
    }

    public void setSdcp(int sdcp) {
        this.sdcp = sdcp;
    }

    public int getSdv() {
        return sdv;
    }

    public void setSdv(int sdv) {
        this.sdv = sdv;
    }

    public int getShd() {
        return shd;
    }

    public void setShd(int shd) {
        this.shd = shd;
    }

    public int getTv() {
        return tv;
    }

    public void setTv(int tv) {
        this.tv = tv;
    }

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public int getVoi() {
        return voi;
    }

    public void setVoi(int voi) {
        this.voi = voi;
    }

    public int getWfs() {
        return wfs;
    }

    public void setWfs(int wfs) {
        this.wfs = wfs;
    }

    public int getWkp() {
        return wkp;
    }

    public void setWkp(int wkp) {
        this.wkp = wkp;
    }

    /**
     * Reads only sd2; sd keeps its own value, and neither setter changes the other field.
     */
    public int getSd2() {
        return sd2;
    }

    public void setSd2(int sd2) {
        this.sd2 = sd2;
    }

    public int getBle2() {
        return ble2;
    }

    /**
     * Like every setter here it returns void, so setter calls cannot be chained, and any int
     * value, including negatives, is stored as given.
     */
    public void setBle2(int ble2) {
        this.ble2 = ble2;
    }
}
