/*
 * Renders a number-picking lock page and checks the user's choice against a number stored in the
 * session. A matching url.LN removes the client LOCK variable and shows a link with f=quest. A
 * request without url.LN records the current time in client LOCK instead. Every request then shows
 * three explanatory texts, stores a new random number 1–9 in session LOCKNO, and prints it beside
 * a grid of links numbered 1–12. All visible texts come from the application scope, looked up with
 * the language value held in XW.
 */
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.Now;

import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.DeleteClientVariable;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

/**
 * call renders the whole page. The page declares no UDFs, imports or threads, so the udfCall,
 * threadCall and udfDefaultValue hooks have nothing to dispatch.
 */
public final class f_lock_cfm$cf extends PageImpl{
private final ImportDefintion[] imports;
/**
 * Code reaches each variable by array index, such as keys[1] for LOCKNO and keys[4] for FRF, so
 * reordering the array in initKeys changes which variable each call reads or writes.
 */
private Collection.Key[] keys;
private CIPage[] subs;
 public f_lock_cfm$cf(PageSource ps) {
	// initKeys must run first because the key array has to be filled before any request reads it.
	initKeys();
imports = new ImportDefintion[]{
};udfs= new UDFProperties[]{
};
this.setPageSource(ps);
}
 /**
  * Fixed metadata literals returned to the runtime; none depends on the request.
  */
 public final long getVersion(){return -3667992527742311643l;}
 public final ImportDefintion[] getImportDefintions() {return new ImportDefintion[0];}
 public final long getSourceLastModified() {return 1584228916415l;}
 public final long getSourceLength() {return 2816l;}
 public final long getCompileTime() {return 1586547990811l;}
 public final int getHash(){return -1980121066;}
 /**
  * Order matters: the url.LN check compares against the LOCKNO left by the previous request, and
  * LOCKNO is replaced only afterwards, so the number shown on this response is the one the next
  * click is checked against.
  */
 public final Object call(PageContext pc ) throws Throwable{
Object langC1567=null;
Object langC1564=null;
Object langC1565=null;
Object langD780=null;
Object langD781=null;
Object langD782=null;
Object langC1566=null;
{
	// Each outputStart is paired with outputEnd in a finally block, so output state is restored
	// even if a text lookup throws.
	pc.outputStart();
	try{
	pc.write("<b>");
	langC1567=applicationText(pc,"langc1567_",pc.us().get(keys[0]));
	pc.write(Caster.toString(langC1567)+"</b><br><Br>");
}finally{pc.outputEnd();}
pc.write("\r\n\r\n");
// If url.LN is present but session LOCKNO is missing or differs, this branch writes only
// whitespace and the page continues to the prompt.
if(ParameterExists.call( pc ,"url.LN")){
pc.write("\r\n\t");
if(ParameterExists.call( pc ,"session.LOCKNO")){
pc.write("\r\n\t\t");
// the chosen number must match the one stored in the session
if((Operator.compare(pc.sessionScope().get(keys[1]),pc.urlScope().get(keys[2]))==0)){
pc.write("\r\n\t\t\t");
if(ParameterExists.call( pc ,"client.LOCK")){
// The client LOCK variable is deleted only when it exists, and the call's return value is kept in
// the DUMMY variable.
pc.us().set(keys[3],Caster.toRef(DeleteClientVariable.call(pc,"lock")));
}
pc.write("\r\n\t\t\t");
pc.outputStart();
	try{
	pc.write("<b>");
	langC1564=applicationText(pc,"langc1564_",pc.us().get(keys[0]));
	pc.write(Caster.toString(langC1564)+"</b><br><a href="+Caster.toString(pc.us().get(keys[4]))+"?"+f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[5]))+"f=quest>");
	langC1565=applicationText(pc,"langc1565_",pc.us().get(keys[0]));
	pc.write(Caster.toString(langC1565)+"</a><br><br><br>");
}finally{pc.outputEnd();}
pc.write("\r\n\t\t");
}
pc.write("\r\n\t");
}
pc.write("\r\n");
}
else{
pc.write("\r\n\t");
// Without url.LN, client LOCK is stamped with the current time; the matching branch above is what
// removes it.
pc.clientScope().set(keys[6],Now.call( pc ));
pc.write("\r\n");
}
pc.write("\r\n\r\n");
pc.outputStart();
	try{
	pc.write("\r\n<table width=40% cellpadding=10 class=pic><tr><td class=fs>\r\n");
	langD780=applicationText(pc,"langd780_",pc.us().get(keys[0]));
	pc.write(Caster.toString(langD780)+"<br>\r\n<br>\r\n");
	langD781=applicationText(pc,"langd781_",pc.us().get(keys[0]));
	pc.write(Caster.toString(langD781)+"<br>\r\n<br>\r\n");
	langD782=applicationText(pc,"langd782_",pc.us().get(keys[0]));
	pc.write(Caster.toString(langD782)+"\r\n</td></tr></table>\r\n<br>\r\n");
	// new random lock number for the next attempt
	pc.sessionScope().set(keys[1],Caster.toRef(RandRange.call( pc ,1.0,9.0)));
	pc.write("\r\n<table width=40% cellpadding=10 class=pic><tr><td class=fs>\r\n");
	langC1566=applicationText(pc,"langc1566_",pc.us().get(keys[0]));
	// Every link carries the same FRF and RANURL parts and differs only in ln, from 1 to 12.
	// RandRange(1,9) gives values from 1 to 9, so only links 1 to 9 can equal the stored number.
	pc.write(Caster.toString(langC1566)+" "+Caster.toString(pc.sessionScope().get(keys[1]))+"<br>\r\n<br>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=3 border=0 width=100% class=trb>\r\n<tr class=tb1 align=center><td>&nbsp;<a href="+Caster.toString(pc.us().get(keys[4]))+"?"+f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[5]))+"f=lock&ln=1> 1 </a>&nbsp;</td><td>&nbsp;<a href="+Caster.toString(pc.us().get(keys[4]))+"?"+f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[5]))+"f=lock&ln=2> 2 </a>&nbsp;</td><td>&nbsp;<a href="+Caster.toString(pc.us().get(keys[4]))+"?"+f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[5]))+"f=lock&ln=3> 3 </a>&nbsp;</td><td>&nbsp;<a href="+Caster.toString(pc.us().get(keys[4]))+"?"+f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[5]))+"f=lock&ln=4> 4 </a>&nbsp;</td></tr>\r\n<tr class=tb1 align=center><td>&nbsp;<a href="+Caster.toString(pc.us().get(keys[4]))+"?"+f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[5]))+"f=lock&ln=5> 5 </a>&nbsp;</td><td>&nbsp;<a href="+Caster.toString(pc.us().get(keys[4]))+"?"+f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[5]))+"f=lock&ln=6> 6 </a>&nbsp;</td><td>&nbsp;<a href="+Caster.toString(pc.us().get(keys[4]))+"?"+f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[5]))+"f=lock&ln=7> 7 </a>&nbsp;</td><td>&nbsp;<a href="+Caster.toString(pc.us().get(keys[4]))+"?"+f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[5]))+"f=lock&ln=8> 8 </a>&nbsp;</td>\r\n</tr>\r\n<tr class=tb1 align=center><td>&nbsp;<a href="+Caster.toString(pc.us().get(keys[4]))+"?"+f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[5]))+"f=lock&ln=9> 9 </a>&nbsp;</td><td>&nbsp;<a href="+Caster.toString(pc.us().get(keys[4]))+"?"+f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[5]))+"f=lock&ln=10> 10 </a>&nbsp;</td><td>&nbsp;<a href="+Caster.toString(pc.us().get(keys[4]))+"?"+f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[5]))+"f=lock&ln=11> 11 </a>&nbsp;</td><td>&nbsp;<a href="+Caster.toString(pc.us().get(keys[4]))+"?"+f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[5]))+"f=lock&ln=12> 12 </a>&nbsp;</td>\r\n</tr></table></td></tr></table>\r\n</td></tr></table>\r\n");
}finally{pc.outputEnd();}
pc.write("\r\n");
return null;
}
}
public final Object udfCall(PageContext pc,UDF udf, int functionIndex) throws Throwable{
return null;
}
public final void threadCall(PageContext pc, int threadIndex) throws Throwable{}
public final Object udfDefaultValue(PageContext pc,int funcIndex, int argIndex, Object defaultValue){return defaultValue;}
/**
 * Builds the key from the prefix plus the language as a string and reads it from the application
 * scope. For example, prefix "langc1567_" and language "en" give the key langc1567_en.
 */
private static Object applicationText(PageContext pc, String prefix, Object lang) throws PageException{
return pc.applicationScope().get(KeyImpl.init(prefix+Caster.toString(lang)));
}
/**
 * Keys are interned once per page instance, and indexes 0 to 6 are fixed by this order.
 */
private final void initKeys(){
keys=new Collection.Key[]{
KeyImpl.intern("XW"),
KeyImpl.intern("LOCKNO"),
KeyImpl.intern("LN"),
KeyImpl.intern("DUMMY"),
KeyImpl.intern("FRF"),
KeyImpl.intern("RANURL"),
KeyImpl.intern("LOCK")
};
}
}
