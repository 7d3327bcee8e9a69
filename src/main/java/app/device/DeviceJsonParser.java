/*
 * Fills a CameraInfo from the capability JSON a device reports, and passes baby and pet list
 * arrays on to two list parsers. The capability text has two levels: an outer object carrying a
 * version and a "caps" entry, whose text is parsed again as a second object holding the individual
 * capability keys. Every capability read uses a default for a missing key, so absent capabilities
 * leave a known value in the CameraInfo rather than failing. Any exception from parsing reaches
 * the caller through rethrow, with checked ones wrapped. The class is abstract and has only static
 * methods, so it is used without an instance.
 */
package app.device;

import com.fenrofen.sdk.bean.BabyInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.PetInfo;
import app.json.SafeJsonArray;
import java.util.List;
import app.json.JsonObjectWrapper;
import org.json.JSONObject;

/**
 * Holds only static entry points; nothing here keeps state between calls, so separate calls share
 * nothing but the objects passed in.
 */
public abstract class DeviceJsonParser {

    /** What parseCapabilities throws for a failure: unchecked ones as they are, others wrapped. */
    private static RuntimeException rethrow(Throwable thrown) {
        // An Error is thrown directly from here, so the caller's throw statement is never reached
        // for it.
        if (thrown instanceof Error) {
            throw (Error) thrown;
        }
        // Returning instead of throwing lets the caller write "throw rethrow(x)", which tells the
        // compiler the catch block always ends abruptly. For example, an IllegalStateException
        // comes back unchanged, while a checked exception becomes a RuntimeException with the
        // original as its cause.
        return thrown instanceof RuntimeException ? (RuntimeException) thrown : new RuntimeException(thrown);
    }

    /**
     * 解析设备能力
     */
    public static void parseCapabilities(CameraInfo info, String capabilities) {
        // The CameraInfo is changed in place as each key is read, so a failure part way leaves
        // earlier setters applied. For example, if the outer text parses but the "caps" text does
        // not, ver is already set and all capability fields keep their previous values.
        try {
            // JsonObjectWrapper is assigned to a JSONObject variable, so it is a JSONObject and
            // the opt* reads below go through it; what it does with the second constructor
            // argument or with malformed text is up to that class.
            JSONObject jsobj = new JsonObjectWrapper(capabilities, 0);
            // The version sits in the outer object, beside "caps", not in the capability object;
            // -1 marks that no version was sent.
            info.setVer(jsobj.optInt("ver", -1));
            // The same parameter is reused to hold the inner text. With org.json's optString, a
            // nested object under "caps" comes back as its serialized text, so both a quoted JSON
            // string and a plain object reach the second parse.
            capabilities = jsobj.optString("caps");
            // From here on jsobj is the inner capability object; every later key is looked up
            // there, not in the outer object. For example, with {"ver":3,"caps":"{\"vtk\":1}"},
            // ver becomes 3, vtk becomes 1 and fcr falls back to -1.
            jsobj = new JsonObjectWrapper(capabilities, 0);
            // Each numeric capability is read with optInt and a default. As in org.json's optInt,
            // a missing key gives the default, a number is cut to an int (1.9 gives 1) and a
            // numeric string such as "2" is converted.
            info.setVtk(jsobj.optInt("vtk", -1));
            info.setFcr(jsobj.optInt("fcr", -1));
            info.setDcb(jsobj.optInt("dcb", -1));
            info.setMd(jsobj.optInt("md", -1));
            info.setPtz(jsobj.optInt("ptz", -1));
            info.setPtza(jsobj.optInt("ptza", -1));
            info.setTmpr(jsobj.optInt("tmpr", -1));
            info.setHmd(jsobj.optInt("hmd", -1));
            info.setPir(jsobj.optInt("pir", -1));
            info.setCst(jsobj.optInt("cst", -1));
            info.setGeo(jsobj.optInt("geo", -1));
            info.setNst(jsobj.optInt("nst", -1));
            info.setEvs(jsobj.optInt("evs", -1));
            info.setVst(jsobj.optInt("vst", -1));
            info.setBtl(jsobj.optInt("btl", -1));
            info.setCse(jsobj.optInt("cse", -1));
            info.setDnm(jsobj.optInt("dnm", -1));
            info.setDnm2(jsobj.optInt("dnm2", -1));
            info.setLed(jsobj.optInt("led", -1));
            info.setBlf(jsobj.optInt("blf", -1));
            info.setSvc(jsobj.optInt("svc", -1));
            info.setCs2(jsobj.optInt("cs2", -1));
            info.setBps(jsobj.optInt("bps", -1));
            info.setWfs(jsobj.optInt("wfs", -1));
            info.setFlt(jsobj.optInt("flt", -1));
            info.setLsa(jsobj.optInt("lsa", -1));
            info.setRng(jsobj.optInt("rng", -1));
            info.setPwm(jsobj.optInt("pwm", -1));
            info.setSd(jsobj.optInt("sd", -1));
            info.setOta(jsobj.optInt("ota", -1));
            info.setHms(jsobj.optInt("hms", -1));
            info.setShd(jsobj.optInt("shd", -1));

            info.setFlp(jsobj.optInt("flp", -1));
            info.setLcd(jsobj.optInt("lcd", -1));
            info.setDlk(jsobj.optInt("dlk", -1));
            info.setDor(jsobj.optInt("dor", -1));
            info.setLgt(jsobj.optInt("lgt", -1));
            info.setChe(jsobj.optInt("che", -1));
            info.setSlp(jsobj.optInt("slp", -1));
            info.setVec(jsobj.optInt("vec", -1));
            info.setBcd(jsobj.optInt("bcd", -1));
            info.setPtr(jsobj.optInt("ptr", -1));
            info.setPdt(jsobj.optInt("pdt", -1));
            info.setWdt(jsobj.optInt("wdt", -1));
            info.setCct(jsobj.optInt("cct", -1));
            info.setEcs(jsobj.optInt("ecs", -1));
            info.setRel(jsobj.optInt("rel", -1));
            info.setEsd(jsobj.optInt("esd", -1));
            info.setAlp(jsobj.optInt("alp", -1));
            info.setSpp(jsobj.optInt("spp", -1));
            info.setLtl(jsobj.optInt("ltl", -1));
            info.setP2p(jsobj.optInt("p2p", -1));
            info.setOvc(jsobj.optInt("ovc", -1));
            info.setRen(jsobj.optInt("ren", -1));
            info.setWkp(jsobj.optInt("wkp", -1));
            info.setRoi(jsobj.optInt("roi", -1));
            info.setAfq(jsobj.optInt("afq", -1));
            info.setCrm(jsobj.optInt("crm", -1));
            info.setFcd(jsobj.optInt("fcd", -1));
            info.setSla(jsobj.optInt("sla", -1));
            // Unlike its neighbours, this key defaults to 0 instead of -1, so code reading it
            // cannot use -1 to tell "not reported".
            info.setSlv(jsobj.optInt("slv", 0));

            info.setTtp(jsobj.optInt("ttp", -1));
            info.setMpc(jsobj.optInt("mpc", -1));
            info.setPlp(jsobj.optInt("plp", -1));
            info.setPlv(jsobj.optInt("plv", -1));
            info.setVid(jsobj.optInt("vid", -1));
            info.setFcb(jsobj.optInt("fcb", -1));
            // String capabilities default to null here, so callers must check for null before
            // using them.
            info.setBps2(jsobj.optString("bps2", null));
            info.setDbps(jsobj.optString("dbps", null));
            info.setOvf(jsobj.optInt("ovf", -1));
            info.setFld(jsobj.optInt("fld", -1));
            // Another key with a default of 0 rather than -1, in the middle of a run of -1
            // defaults.
            info.setDbc(jsobj.optInt("dbc", 0));
            info.setUif(jsobj.optInt("uif", -1));
            info.setRtm(jsobj.optInt("rtm", -1));
            info.setAcs(jsobj.optInt("acs", -1));
            info.setMts(jsobj.optInt("mts", -1));
            info.setRbt(jsobj.optInt("rbt", -1));
            info.setPcr(jsobj.optInt("pcr", -1));
            info.setLwm(jsobj.optInt("lwm", -1));
            info.setLwm2(jsobj.optInt("lwm2", -1));
            info.setLwm3(jsobj.optInt("lwm3", -1));

            info.setAlm(jsobj.optInt("alm", -1));
            info.setGal(jsobj.optInt("gal", -1));
            info.setFlk(jsobj.optInt("flk", -1));
            info.setRgb(jsobj.optInt("rgb", -1));
            info.setRgbm(jsobj.optInt("rgbm", 0));
            info.setSti(jsobj.optInt("sti", -1));
            info.setLgh(jsobj.optInt("lgh", -1));
            info.setSir(jsobj.optInt("sir", -1));
            info.setSen(jsobj.optInt("sen", -1));
            info.setMen(jsobj.optInt("men", -1));
            info.setRae(jsobj.optInt("rae", -1));
            info.setRec(jsobj.optInt("rec", -1));
            info.setRec2(jsobj.optInt("rec2", -1));
            info.setAup(jsobj.optInt("aup", -1));
            info.setMup(jsobj.optInt("mup", -1));
            info.setHkt(jsobj.optInt("hkt", -1));
            info.setVoi(jsobj.optInt("voi", -1));
            info.setLgl(jsobj.optInt("lgl", -1));
            info.setSot(jsobj.optInt("sot", -1));
            info.setLot(jsobj.optInt("lot", -1));
            info.setTmz(jsobj.optInt("tmz", -1));
            info.setDpc(jsobj.optInt("dpc", -1));
            info.setAjs(jsobj.optInt("ajs", -1));
            info.setNdr(jsobj.optInt("ndr", -1));
            info.setPds(jsobj.optInt("pds", -1));
            info.setWds(jsobj.optInt("wds", -1));
            info.setEvt(jsobj.optInt("evt", -1));
            info.setFls(jsobj.optInt("fls", -1));
            info.setCpn(jsobj.optInt("cpn", -1));
            info.setTv(jsobj.optInt("tv", -1));
            info.setRwm(jsobj.optInt("rwm", -1));
            info.setLgo(jsobj.optInt("lgo", -1));
            info.setAi(jsobj.optInt("ai", -1));
            info.setR90(jsobj.optInt("r90", -1));
            info.setBat(jsobj.optInt("bat", -1));
            info.setPbat(jsobj.optInt("pbat", -1));
            info.setLem(jsobj.optInt("lem", -1));
            info.setEvt2(jsobj.optInt("evt2", -1));
            info.setEvt3(jsobj.optInt("evt3", -1));
            // Both of these keys default to 0.
            info.setIdt(jsobj.optInt("idt", 0));
            info.setIdt2(jsobj.optInt("idt2", 0));
            info.setPlg(jsobj.optInt("plg", -1));

            info.setPva(jsobj.optInt("pva", -1));
            info.setPtz2(jsobj.optInt("ptz2", -1));
            info.setPet(jsobj.optInt("pet", -1));

            info.setAvd(jsobj.optInt("avd", -1));
            info.setPbd(jsobj.optInt("pbd", -1));
            // Defaults to 0, unlike the -1 defaults around it.
            info.setPbf(jsobj.optInt("pbf", 0));
            info.setAdb(jsobj.optInt("adb", -1));
            info.setPfv(jsobj.optInt("pfv", -1));
            info.setPfp(jsobj.optInt("pfp", -1));
            info.setPms(jsobj.optInt("pms", -1));
            info.setPtf(jsobj.optInt("ptf", -1));
            info.setPvs(jsobj.optInt("pvs", -1));
            info.setSqr(jsobj.optInt("sqr", -1));
            info.setNtw(jsobj.optInt("ntw", -1));
            info.setSvt(jsobj.optInt("svt", -1));
            info.setPtc(jsobj.optInt("ptc", -1));
            info.setSwi(jsobj.optInt("swi", -1));
            info.setSwi2(jsobj.optInt("swi2", -1));
            info.setRly(jsobj.optInt("rly", -1));
            info.setTha(jsobj.optInt("tha", -1));
            info.setTtc(jsobj.optInt("ttc", -1));
            info.setHts(jsobj.optInt("hts", -1));
            info.setSap(jsobj.optInt("sap", -1));
            info.setDbd(jsobj.optInt("dbd", -1));
            info.setMeow(jsobj.optInt("meow", -1));
            info.setMsc(jsobj.optString("msc", null));
            info.setPtd(jsobj.optInt("ptd", -1));
            info.setSlt(jsobj.optInt("slt", -1));
            info.setSfi(jsobj.optInt("sfi", -1));
            info.setSpf(jsobj.optInt("spf", -1));
            info.setPvm(jsobj.optInt("pvm", -1));
            info.setSbf(jsobj.optString("sbf", null));
            info.setSdc(jsobj.optInt("sdc", -1));
            info.setArs(jsobj.optInt("ars", -1));
            info.setLmf(jsobj.optInt("lmf", -1));
            info.setErd(jsobj.optInt("erd", -1));
            info.setSld(jsobj.optInt("sld", -1));
            info.setNms(jsobj.optInt("nms", -1));
            // From here most numeric keys default to 0 rather than -1, so "absent" and "reported
            // as 0" read the same for them.
            info.setAuf(jsobj.optInt("auf", 0));
            info.setMul(jsobj.optInt("mul", 0));
            info.setMpm(jsobj.optInt("mpm", 0));
            info.setWml(jsobj.optInt("wml", 0));
            info.setTrp(jsobj.optInt("trp", 0));
            info.setWtl(jsobj.optInt("wtl", 0));
            info.setWtl2(jsobj.optInt("wtl2", 0));
            info.setPbe(jsobj.optInt("pbe", 0));
            info.setPbs(jsobj.optInt("pbs", 0));
            info.setZmf(jsobj.optInt("zmf", 0));
            info.setCqr(jsobj.optInt("cqr", 0));
            // These string keys default to an empty string rather than null, so an absent key
            // shows as "" here but as null for keys such as bps2 or msc.
            info.setDai(jsobj.optString("dai", ""));
            info.setAitk(jsobj.optString("aitk", ""));

            // cai is a string with default "", while ccai, read next, is an int with default 0.
            info.setCai(jsobj.optString("cai", ""));
            info.setCcai(jsobj.optInt("ccai", 0));

            // Runs of -1 defaults and 0 defaults alternate below; the default given in each call
            // is the only sign of what a missing key turns into.
            info.setMrda(jsobj.optInt("mrda", -1));
            info.setHhs(jsobj.optInt("hhs", -1));
            info.setCfs(jsobj.optInt("cfs", -1));
            info.setLds(jsobj.optInt("lds", -1));
            info.setBle(jsobj.optInt("ble", -1));
            info.setBzr(jsobj.optInt("bzr", -1));
            info.setPri(jsobj.optInt("pri", -1));
            info.setWff(jsobj.optInt("wff",-1));
            info.setPfl(jsobj.optInt("pfl",-1));
            info.setSd2(jsobj.optInt("sd2",-1));
            // Another null-default string, read with the same optString call as the integer
            // fields' neighbours.
            info.setPbr(jsobj.optString("pbr",null));
            info.setAlb(jsobj.optInt("alb", 0));
            info.setSsc(jsobj.optInt("ssc", 0));
            info.setLas(jsobj.optInt("las", 0));
            info.setUvd(jsobj.optInt("uvd", 0));
            // Empty-string default, like dai and aitk.
            info.setStc(jsobj.optString("stc", ""));
            info.setDis(jsobj.optInt("dis", 0));
            info.setPlm(jsobj.optInt("plm", 0));

            // Null-default string, followed by another read of the dis key, which was already read
            // above with the same default of 0.
            info.setFey(jsobj.optString("fey", null));
            info.setDis(jsobj.optInt("dis", 0));
            info.setCsf(jsobj.optInt("csf", -1));
            info.setAid(jsobj.optInt("aid", 0));
            info.setSdm(jsobj.optInt("sdm", 0));
            info.setBsi(jsobj.optInt("bsi", 0));
            info.setElt(jsobj.optInt("elt", 0));
            info.setFme(jsobj.optInt("fme", 0));

            // Everything in this block defaults to 0 except the two cases noted below.
            info.setVdq(jsobj.optInt("vdq", 0));
            info.setSbt(jsobj.optInt("sbt", 0));
            info.setIct(jsobj.optInt("ict", 0));
            info.setNct(jsobj.optInt("nct", 0));
            info.setTz(jsobj.optInt("tz", 0));
            info.setLbr(jsobj.optInt("lbr", 0));
            info.setAwd(jsobj.optInt("awd", 0));
            info.setPpl(jsobj.optInt("ppl", 0));
            info.setSba(jsobj.optInt("sba", 0));
            info.setFlit(jsobj.optInt("flit", 0));
            info.setNdp(jsobj.optInt("ndp", 0));
            info.setNdc(jsobj.optInt("ndc", 0));
            // The only default that is neither 0 nor -1: a device that omits albt gets 30.
            info.setAlbt(jsobj.optInt("albt", 30));
            info.setPvim(jsobj.optInt("pvim", 0));
            info.setHnt(jsobj.optInt("hnt", 0));
            info.setArm(jsobj.optInt("arm", 0));
            info.setOsd(jsobj.optInt("osd", 0));
            info.setBrs(jsobj.optInt("brs", 0));
            info.setSds(jsobj.optInt("sds", 0));
            info.setTlr(jsobj.optInt("tlr", 0));
            info.setTlrf(jsobj.optInt("tlrf", 0));
            info.setObe(jsobj.optInt("obe", 0));
            info.setShs(jsobj.optInt("shs", 0));
            info.setNvh(jsobj.optInt("nvh", 0));
            info.setSdv(jsobj.optInt("sdv", 0));
            // Returns to a -1 default among 0 defaults, so callers can tell an absent pbv from a
            // reported 0.
            info.setPbv(jsobj.optInt("pbv", -1));
            info.setPbs2(jsobj.optInt("pbs2", 0));
            info.setPpc(jsobj.optInt("ppc", 0));
            info.setRbl(jsobj.optInt("rbl", 0));
            // Null-default string in the middle of integer reads.
            info.setRns(jsobj.optString("rns", null));
            info.setBde(jsobj.optInt("bde", 0));
            info.setBvr(jsobj.optInt("bvr", 0));
            info.setLfd(jsobj.optInt("lfd", 0));
            info.setDfs(jsobj.optInt("dfs", 0));

            info.setFrp(jsobj.optInt("frp", 0));
            info.setSip(jsobj.optInt("sip", 0));

            info.setRdd(jsobj.optInt("rdd", 0));
            info.setSip(jsobj.optInt("sip", 0));
            info.setFood(jsobj.optInt("food", 0));
            info.setEat(jsobj.optInt("eat", 0));
            info.setOutf(jsobj.optInt("outf", 0));
            info.setDri(jsobj.optInt("dri", 0));

            info.setFprm(jsobj.optInt("fprm", 0));
            info.setSls(jsobj.optInt("sls", 0));
            info.setFow(jsobj.optInt("fow", 0));
            info.setSig(jsobj.optInt("sig", 0));
            info.setHrt(jsobj.optInt("hrt", 0));

            info.setMst(jsobj.optInt("mst", 0));
            info.setMpns(jsobj.optInt("mpns", 0));
            info.setBfc(jsobj.optString("bfc", null));
            info.setSas(jsobj.optInt("sas", 0));
            info.setLpp(jsobj.optInt("lpp", 0));
            info.setBhs(jsobj.optInt("bhs", 0));
            info.setAsc(jsobj.optInt("asc", 0));
            info.setMlc(jsobj.optInt("mlc", 0));
            info.setMpt(jsobj.optInt("mpt", 0));
            info.setGba(jsobj.optInt("gba", 0));

            info.setBld(jsobj.optInt("bld", 0));
            info.setFcs(jsobj.optInt("fcs", 0));
            info.setPgs(jsobj.optInt("pgs", 0));
            info.setWtl(jsobj.optInt("wtl", 0));
            info.setWtl2(jsobj.optInt("wtl2", 0));
            info.setSps(jsobj.optInt("sps", 0));
            info.setBhe(jsobj.optInt("bhe", 0));
            info.setMcps(jsobj.optInt("mcps", 0));
            info.setPwh(jsobj.optString("pwh", ""));
            // Defaults to -1, while the keys around it default to 0.
            info.setPno(jsobj.optInt("pno", -1));
            info.setBowl(jsobj.optInt("bowl", 0));
            info.setMmn(jsobj.optInt("mmn", 0));
            info.setEqv(jsobj.optInt("eqv", 0));
            info.setPtm(jsobj.optInt("ptm", 0));
            info.setMptz(jsobj.optInt("mptz", 0));
            info.setEaf(jsobj.optInt("eaf", 0));
            info.setEaf2(jsobj.optString("eaf2",""));
            info.setZae(jsobj.optInt("zae", 0));
            info.setPcp(jsobj.optInt("pcp", 0));
            info.setMez(jsobj.optInt("mez", 0));
            info.setMzr(jsobj.optString("mzr",null));
            info.setCln(jsobj.optString("cln",null));
            info.setBfc2(jsobj.optString("bfc2",null));
            info.setAir(jsobj.optString("air", null));
            info.setHez(jsobj.optString("hez", null));
            info.setCps(jsobj.optInt("cps", 0));
            info.setCbc(jsobj.optInt("cbc", 0));
            info.setRgd(jsobj.optInt("rgd", 0));
            info.setPip(jsobj.optInt("pip", 0));
            info.setAirp(jsobj.optInt("airp", 0));
            info.setCps(jsobj.optInt("cps", 0));
            info.setSsd(jsobj.optInt("ssd", 0));
            info.setStf(jsobj.optInt("stf", 0));
            info.setBytk(jsobj.optInt("bytk", 0));
            info.setSpst(jsobj.optInt("spst", 0));
            info.setCycf(jsobj.optInt("cycf", 0));
            info.setDad(jsobj.optInt("dad", 0));
            info.setMpf(jsobj.optInt("mpf", 0));
            info.setSme(jsobj.optInt("sme", 0));
            info.setRdi(jsobj.optInt("rdi",0));
            info.setApm(jsobj.optInt("apm", 0));
            info.setPsl(jsobj.optInt("psl", 0));
            info.setLtp(jsobj.optInt("ltp", 0));
            // Defaults to -1, while the keys around it default to 0.
            info.setInc(jsobj.optInt("inc", -1));
            info.setLrc(jsobj.optInt("lrc", 0));
            info.setLac(jsobj.optInt("lac", 0));
            info.setWap(jsobj.optInt("wap", 0));
            info.setPsp(jsobj.optInt("psp", 0));
            info.setRuc(jsobj.optInt("ruc", 0));
            info.setAlc(jsobj.optInt("alc", 0));
            info.setLct(jsobj.optInt("lct", 0));
            info.setGcp(jsobj.optInt("gcp", 0));
            info.setVmd(jsobj.optInt("vmd", 0));
            info.setLcv(jsobj.optInt("lcv", 0));
            info.setLiv(jsobj.optInt("liv", 0));
            info.setLun(jsobj.optInt("lun", 0));
            info.setLum(jsobj.optInt("lum", 0));
            info.setLfm(jsobj.optInt("lfm", 0));
            info.setLufn(jsobj.optInt("lufn", 0));
            info.setDsa(jsobj.optInt("dsa", 0));
            info.setSdcp(jsobj.optInt("sdcp", 0));
            info.setWlc(jsobj.optInt("wlc", 0));
            info.setVsd(jsobj.optInt("vsd", 0));
            info.setNhc(jsobj.optInt("nhc", 0));
            info.setAps(jsobj.optInt("aps", 0));
            info.setIvr(jsobj.optInt("ivr", 0));
            info.setPts(jsobj.optInt("pts", 0));
            info.setApt(jsobj.optInt("apt", 0));
            info.setWuc(jsobj.optInt("wuc", 0));
            info.setBrc(jsobj.optInt("brc", 0));
            info.setPpsb(jsobj.optInt("ppsb", 0));
            info.setPsm(jsobj.optString("psm", null));
            info.setWsm(jsobj.optString("wsm", null));
            info.setPiz(jsobj.optInt("piz", 0));
            info.setVns(jsobj.optInt("vns", 0));
            info.setMzs(jsobj.optString("mzs", null));
            info.setMez2(jsobj.optString("mez2", null));
            info.setSpc(jsobj.optInt("spc",0));
            info.setCns(jsobj.optInt("cns",0));
            info.setFmr(jsobj.optInt("fmr",0));
            info.setMcs(jsobj.optInt("mcs",0));
            info.setGrp(jsobj.optInt("grp",0));
            info.setSsv(jsobj.optInt("ssv",0));
            info.setDts(jsobj.optInt("dts",0));
            info.setPkl(jsobj.optInt("pkl",0));
            info.setPsd(jsobj.optInt("psd",0));
            info.setLaa(jsobj.optInt("laa",0));
            info.setUnr(jsobj.optInt("unr",0));
            // The last key read; the CameraInfo is fully updated only if every read before it
            // succeeded.
            info.setFwc(jsobj.optString("fwc",null));
        } catch (Throwable thrown) {
            // Whatever was thrown leaves the method through rethrow, so checked parse exceptions
            // reach callers unchecked and the method needs no throws clause.
            throw rethrow(thrown);
        }
    }

    /** The babies of a baby list reply (device.JsonListParser reads each entry). */
    @SuppressWarnings("unchecked")
    public static List<BabyInfo> parseBabyInfoList(SafeJsonArray array) {
        // device.JsonListParser here is a different class from the same-package JsonListParser
        // used below; the list and its elements come from that call.
        return device.JsonListParser.parseBabyInfoList(array);
    }

    /** The pets of a pet list reply (app.device.JsonListParser reads each entry). */
    @SuppressWarnings("unchecked")
    public static List<PetInfo> parsePetInfoList(SafeJsonArray array) {
        // The simple name resolves to app.device.JsonListParser, since no other class of that name
        // is imported here.
        return JsonListParser.parsePetInfoList(array);
    }
}
