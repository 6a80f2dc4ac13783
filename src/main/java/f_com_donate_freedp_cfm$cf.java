/*
 * Renders an HTML panel about donation points. It has a header, a box with links to the user page
 * and the redemption page, a referral box that puts the session's user id into two outgoing
 * addresses, and a help box. Every piece of visible text is found at request time by evaluating an
 * application-scope variable whose name is a fixed prefix joined to the value under key XW, so the
 * same markup serves whatever XW selects. The keys array is the only state, and call indexes it
 * directly, so the constructor runs initKeys first.
 */
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.op.Caster;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

public final class f_com_donate_freedp_cfm$cf extends PageImpl{
    private final ImportDefintion[] imports;
    /**
     * Interned lookup keys, filled once by initKeys. call relies on indices 0 to 4 meaning XW,
     * IDIR, FRF, RANURL and USERID in that order, so reordering initKeys shifts every lookup in
     * call.
     */
    private Collection.Key[] keys;
    private CIPage[] subs;

	public f_com_donate_freedp_cfm$cf(PageSource pageSource) {
        // initKeys runs first so that keys is set before call can use it. udfs is empty because
        // the page defines no functions.
        initKeys();imports=new ImportDefintion[0];udfs=new UDFProperties[0];this.setPageSource(pageSource);}
    @Override
public final long getVersion(){return -3667992527742311643L;}
    @Override
public final ImportDefintion[] getImportDefintions(){return new ImportDefintion[0];}
    @Override
public final long getSourceLastModified(){return 1584228838727L;}
    @Override
public final long getSourceLength(){return 3381L;}
    @Override
public final long getCompileTime(){return 1586451075617L;}
    @Override
public final int getHash(){return -910348966;}
    @Override
public final Object call(PageContext pc ) throws Throwable{
        // outputStart opens the writes and the outputEnd in the finally block closes them, so the
        // pair stays balanced even if an Evaluate or scope lookup throws partway through.
        pc.outputStart();
        try{
        pc.write("<font class=ft>");
        // Builds a variable name from the prefix and the XW value and evaluates it. If XW holds 2,
        // the text comes from application.langc1135_2. Every later Evaluate follows the same
        // pattern with a different prefix.
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1135_"+Caster.toString(pc.us().get(keys[0]))})));
        pc.write("</font><br><br>\r\n\r\n<font class=black> &nbsp; ");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1136_"+Caster.toString(pc.us().get(keys[0]))})));
        pc.write(" &nbsp; </font><br><img src=");
        // IDIR is used as a path prefix and is joined directly to image file names such as
        // sp_.gif. Its value must therefore already end with whatever separator the image URLs
        // need.
        pc.write(Caster.toString(pc.us().get(keys[1])));
        pc.write("sp_.gif height=2><br>\r\n<table width=300 class=tranbox cellpadding=20><tr class=tranbox2><td>\r\n");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd526_"+Caster.toString(pc.us().get(keys[0]))})));
        pc.write("<img src=");
        pc.write(Caster.toString(pc.us().get(keys[1])));
        pc.write("sp_.gif height=3><br>");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1137_"+Caster.toString(pc.us().get(keys[0]))})));
        pc.write("<br><br>\r\n<font class=fs>");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1138_"+Caster.toString(pc.us().get(keys[0]))})));
        pc.write(":<br><img src=");
        pc.write(Caster.toString(pc.us().get(keys[1])));
        pc.write("sp_.gif height=3><br>\r\n<a href=");
        // The link is the FRF value, then ?, then the encoded RANURL parameter, then f=com_user.
        // No separator is added between RANURL and f=, so any separator must already be in
        // RANURL's value.
        pc.write(Caster.toString(pc.us().get(keys[2])));
        pc.write("?");
        // RANURL is read from the URL scope and passed through encodeForAttribute, so a=1& is
        // written as a&#x3d;1&#x26;. Inside the unquoted href the browser turns these references
        // back into the original characters.
        pc.write(encodeForAttribute(Caster.toString(pc.urlScope().get(keys[3]))));
        pc.write("f=com_user class=fs>");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1139_"+Caster.toString(pc.us().get(keys[0]))})));
        pc.write("</a><br><img src=");
        pc.write(Caster.toString(pc.us().get(keys[1])));
        pc.write("sp_.gif height=3><br>\r\n<a href=");
        pc.write(Caster.toString(pc.us().get(keys[2])));
        pc.write("?");
        pc.write(encodeForAttribute(Caster.toString(pc.urlScope().get(keys[3]))));
        pc.write("f=com_donate_redeem>");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1140_"+Caster.toString(pc.us().get(keys[0]))})));
        pc.write("</a>\r\n</td></tr></table>\r\n<img src=");
        pc.write(Caster.toString(pc.us().get(keys[1])));
        pc.write("sp_.gif height=3><br>\r\n<table width=300 class=tranbox cellpadding=5><tr class=tranbox2><td>\r\n<font class=co>");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd527_"+Caster.toString(pc.us().get(keys[0]))})));
        pc.write(" : http://www.playsite.example/?in=");
        // USERID is read from the session scope rather than the URL. The same value also forms the
        // eid parameter of the referral link further down.
        pc.write(Caster.toString(pc.sessionScope().get(keys[4])));
        pc.write("<br><img src=");
        pc.write(Caster.toString(pc.us().get(keys[1])));
        // The dollar amount and the 1.50 dp figure are fixed literals in the markup. Only the
        // words around them come from the application variables.
        pc.write("sp_.gif height=3><br>\r\n$0.20 ");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1141_"+Caster.toString(pc.us().get(keys[0]))})));
        pc.write(" <font class=cy>1.50 dp</font> ");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd528_"+Caster.toString(pc.us().get(keys[0]))})));
        pc.write("<br><img src=");
        pc.write(Caster.toString(pc.us().get(keys[1])));
        pc.write("sp_.gif height=3><br>\r\n");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd529_"+Caster.toString(pc.us().get(keys[0]))})));
        pc.write("<br><img src=");
        pc.write(Caster.toString(pc.us().get(keys[1])));
        pc.write("sp_.gif height=3><br>\r\n<a href=http://www.playsite.example/refer/?eid=");
        pc.write(Caster.toString(pc.sessionScope().get(keys[4])));
        pc.write(" target=_blank><img src=");
        pc.write(Caster.toString(pc.us().get(keys[1])));
        pc.write("b_ar.gif> ");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1142_"+Caster.toString(pc.us().get(keys[0]))})));
        pc.write("</a>\r\n<br><br>");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd530_"+Caster.toString(pc.us().get(keys[0]))})));
        pc.write("\r\n<br><br><u>");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1143_"+Caster.toString(pc.us().get(keys[0]))})));
        pc.write("</u><br><img src=");
        pc.write(Caster.toString(pc.us().get(keys[1])));
        pc.write("sp_.gif height=3><br>\r\n");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1144_"+Caster.toString(pc.us().get(keys[0]))})));
        pc.write("<br><img src=");
        pc.write(Caster.toString(pc.us().get(keys[1])));
        pc.write("sp_.gif height=3><br>\r\n");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd531_"+Caster.toString(pc.us().get(keys[0]))})));
        pc.write("<br>\r\n</td></tr></table>\r\n<img src=");
        pc.write(Caster.toString(pc.us().get(keys[1])));
        pc.write("sp_.gif height=3><br>\r\n<table width=300 class=tranbox cellpadding=5><tr><td class=tranbox2>\r\n<font class=co><u>");
        // langc1137 is evaluated again here, so the heading of this box repeats the text already
        // shown in the first box.
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1137_"+Caster.toString(pc.us().get(keys[0]))})));
        pc.write("</u></font><br><br><font class=fs>\r\n");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd532_"+Caster.toString(pc.us().get(keys[0]))})));
        pc.write("<br><img src=");
        pc.write(Caster.toString(pc.us().get(keys[1])));
        pc.write("sp_.gif height=3><br>\r\n<a href=hef.cfm?");
        // The same encoded RANURL prefix as the earlier links, here placed before the help page
        // parameters f=he&ch=22.
        pc.write(encodeForAttribute(Caster.toString(pc.urlScope().get(keys[3]))));
        pc.write("f=he&ch=22 target=_blank><img src=");
        pc.write(Caster.toString(pc.us().get(keys[1])));
        pc.write("b_ar.gif> ");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd533_"+Caster.toString(pc.us().get(keys[0]))})));
        pc.write("</a>\r\n</td></tr></table>\r\n");
        }finally{pc.outputEnd();}
        // All output has already gone through pc.write, so the return value is null.
        return null;
    }
/**
 * The page defines no functions or threads, so udfCall returns null, threadCall does nothing and
 * udfDefaultValue returns the default it was given.
 */
public final Object udfCall(PageContext pc,UDF udf, int udfIndex) throws Throwable{ return null; }
public final void threadCall(PageContext pc,int threadIndex) throws Throwable{}
public final Object udfDefaultValue(PageContext pc, int udfIndex, int argumentIndex,Object defaultValue) {return defaultValue;}

/**
 * Escapes a string for an HTML attribute. ASCII letters, digits, hyphen, underscore and dot are
 * kept, and every other code point is written as a hexadecimal character reference.
 */
private static String encodeForAttribute(String value) {
	StringBuilder sb=new StringBuilder(value.length());
	for(int i=0;i<value.length();) {
		// Walks the string by code point rather than by char, so a surrogate pair becomes a single
		// reference. U+1F600 is written as &#x1f600; and i advances by 2 through
		// Character.charCount.
		int cp=value.codePointAt(i);
		// The cast to char loses nothing, because every code point accepted by this test is ASCII.
		if((cp>='a'&&cp<='z')||(cp>='A'&&cp<='Z')||(cp>='0'&&cp<='9')||cp=='-'||cp=='_'||cp=='.') sb.append((char)cp);
		else sb.append("&#x").append(Integer.toHexString(cp)).append(';');
		i+=Character.charCount(cp);
	}
	return sb.toString();
	}

/**
 * Builds the key table once per page instance, and the array order fixes the indices used in call.
 */
private final void initKeys() {
	keys=new Collection.Key[] {
	KeyImpl.intern("XW"),
	KeyImpl.intern("IDIR"),
	KeyImpl.intern("FRF"),
	KeyImpl.intern("RANURL"),
	KeyImpl.intern("USERID"),
	};
	
	}
}
