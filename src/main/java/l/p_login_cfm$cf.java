/*
 * Fills the application scope with the English text of the login page under twenty-three interned
 * keys. This covers headings, error and success messages, rules, server-selection help and
 * statistics labels. The constructor builds that key table. call performs the stores inside a pair
 * of cfsetting tags, the first enabling output-only mode and the second disabling it. The template
 * writes only line breaks, all before the closing tag, and each run replaces the previous values
 * under the same keys.
 */
package l;

import javax.servlet.jsp.tagext.Tag;
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.tag.Setting;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

public final class p_login_cfm$cf extends PageImpl {

	// Imports Definition
	private final ImportDefintion[] imports;


	/**
	 * call addresses these by position, so entry n here is the name keys[n] is stored under; the
	 * array holds 23 keys and call writes indexes 0 through 22.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

	/**
	 * initKeys comes first so keys exists before call or any other member indexes it.
	 */
	public p_login_cfm$cf(PageSource ps) {
		initKeys();
		imports=new ImportDefintion[]{
		};

      // UDF Properties
		udfs=new UDFProperties[]{
		};

		setPageSource(ps);
	}

		/**
		 * Constants returned unchanged on every call.
		 */
		public long getVersion() {return -3667992527742311643l;}
		public ImportDefintion[] getImportDefintions(){return new ImportDefintion[]{};}
		public long getSourceLastModified(){return 1584230053885l;}
		public long getSourceLength(){return 2223l;}
		public long getCompileTime(){return 1586422119456l;}
		public int getHash(){return 50663544;}

      
      // Main Template
      public Object call(PageContext pageContext) throws Throwable {
// Obtains a pooled Setting tag; the finally block returns it through reuse on normal completion,
// on the Abort raised for SKIP_PAGE and on any other exception.
Setting settingOnly = (Setting) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Setting", "cfsetting", 0,
		"/var/www/html/ucc/l/p_login.cfm:1");
       try {
settingOnly.hasBody(false);
settingOnly.setEnablecfoutputonly("yes");
settingOnly.doStartTag();
// 5 = SKIP_PAGE: abort the request
if(settingOnly.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
       }
       finally {((PageContextImpl) pageContext).reuse(settingOnly);}
  // Besides short labels, the block below stores longer HTML texts. The cookie help at index 4 and
  // the numbered rules at index 8 begin with a line break and embed tags and a mailto link, all
  // kept verbatim in the stored string.
  pageContext.write("\r\n"+
"\r\n"+
"");
// English language strings for the login page
if(true) {
(pageContext.applicationScope()).set(keys[0],ConstantsDouble._1);
(pageContext.applicationScope()).set(keys[1],"REGISTERED USER LOGIN");
(pageContext.applicationScope()).set(keys[2],"<font color=red><b>Empire Name or password incorrect. Try again</b></font><br>Ensure you have an account in this particular server.");
(pageContext.applicationScope()).set(keys[3],"<br>Each account on every server have their individual empire name and password.");
(pageContext.applicationScope()).set(keys[4],"\r\n"+"<font class=table_row0>Problems logging in ?</font><br>"+"\r\n"+
"Please make sure you have cookie enabled<br>"+"\r\n");
(pageContext.applicationScope()).set(keys[5],"How to enable cookie");
(pageContext.applicationScope()).set(keys[6],"You have successfully logged in !");
(pageContext.applicationScope()).set(keys[7],"Click here to continue");
(pageContext.applicationScope()).set(keys[8],"\r\n"+"<font class=smallfont><font class=table_row0>Important rules</font><br>"+"\r\n"+
"1. You are only allowed to have 1 account/empire per server.<br>"+"\r\n"+
"<i>(You can have more than 1 account so long as they are not on the same server)</i><br>"+"\r\n"+
"2. No flamming, cursing and flooding.<br>"+"\r\n"+
"3. No advertisements, sales and marketing allowed.<br>"+"\r\n"+
"&nbsp;<br>"+"\r\n"+
"Players who break any of these rules may have their account(s) suspended.<br>"+"\r\n"+
"Report abuse to <a href=mailto:abuse@game.example>abuse@game.example</a>."+"\r\n");
(pageContext.applicationScope()).set(keys[9],"Select which Galaxy to enter");
(pageContext.applicationScope()).set(keys[10],"<font class=smallfont><font class=table_row0>Reminder</font><br>You are required to signup a new account if you wish to play on a different server other than the one you have signed up with.");
(pageContext.applicationScope()).set(keys[11],"Empire Name");
(pageContext.applicationScope()).set(keys[12],"Password");
(pageContext.applicationScope()).set(keys[13],"Server");
(pageContext.applicationScope()).set(keys[14],"What's this ?");
(pageContext.applicationScope()).set(keys[15],"Login");
(pageContext.applicationScope()).set(keys[16],"Previous Logins");
(pageContext.applicationScope()).set(keys[17],"Current universe");
(pageContext.applicationScope()).set(keys[18],"Newest Sector");
(pageContext.applicationScope()).set(keys[19],"Planets");
(pageContext.applicationScope()).set(keys[20],"Empires");
(pageContext.applicationScope()).set(keys[21],"Technology");
(pageContext.applicationScope()).set(keys[22],"Ship Types");
}
  pageContext.write("\r\n"+
"\r\n");
// Switches output-only mode back off so the top tag's change does not reach past this template;
// the line breaks above are written before this, and nothing is written after it.
Setting settingOnlyEnd = (Setting) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Setting", "cfsetting", 0,
		"/var/www/html/ucc/l/p_login.cfm:1");
       try {
settingOnlyEnd.hasBody(false);
settingOnlyEnd.setEnablecfoutputonly("no");
settingOnlyEnd.doStartTag();
if(settingOnlyEnd.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
       }
       finally {((PageContextImpl) pageContext).reuse(settingOnlyEnd);}
// The page produces no return value; callers get null.
return null;
			}
			
			/**
			 * No UDFs are declared, so these hooks have no work: udfCall gives null, threadCall
			 * returns at once, udfDefaultValue echoes its argument.
			 */
			public Object udfCall(PageContext pageContext,UDF udf, int functionIndex) throws Throwable {
				return null;
			}
			
			public void threadCall(PageContext pageContext,int threadIndex) throws Throwable {
			}
			
			public Object udfDefaultValue(PageContext pageContext,int udfIndex, int argumentIndex, Object defaultValue) {
				return defaultValue;
			}

   /**
    * Replaces keys with a fresh array of 23 interned names; its order is the contract with the
    * index-based stores in call.
    */
   private final void initKeys() {
      keys=new Collection.Key[]{
      KeyImpl.intern("EN_P_LOGIN"),
      KeyImpl.intern("EN_P_LOGIN_TITLE"),
      KeyImpl.intern("EN_P_LOGIN_ERROR1"),
      KeyImpl.intern("EN_P_LOGIN_ERROR2"),
      KeyImpl.intern("EN_P_LOGIN_ERROR3"),
      KeyImpl.intern("EN_P_LOGIN_ERRORHELP"),
      KeyImpl.intern("EN_P_LOGIN_SUCCESS1"),
      KeyImpl.intern("EN_P_LOGIN_SUCCESS2"),
      KeyImpl.intern("EN_P_LOGIN_RULES"),
      KeyImpl.intern("EN_P_LOGIN_SELECTSERVER"),
      KeyImpl.intern("EN_P_LOGIN_DISCLAIMER"),
      KeyImpl.intern("EN_P_LOGIN_EMPIRENAME"),
      KeyImpl.intern("EN_P_LOGIN_PASSWORD"),
      KeyImpl.intern("EN_P_LOGIN_SERVER"),
      KeyImpl.intern("EN_P_LOGIN_SERVERHELP"),
      KeyImpl.intern("EN_P_LOGIN_LOGIN"),
      KeyImpl.intern("EN_P_LOGIN_PREVIOUSLOGINS"),
      KeyImpl.intern("EN_P_LOGIN_CURRENTUNIVERSE"),
      KeyImpl.intern("EN_P_LOGIN_NEWESTSECTOR"),
      KeyImpl.intern("EN_P_LOGIN_PLANETS"),
      KeyImpl.intern("EN_P_LOGIN_EMPIRES"),
      KeyImpl.intern("EN_P_LOGIN_TECHNOLOGY"),
      KeyImpl.intern("EN_P_LOGIN_SHIPTYPES")
         };
      }
   }
