/*
 * Loads the English text for the friend-invitation page and its invitation email into the
 * application scope under interned keys. The constructor prepares the key table. call wraps the
 * stores between cfsetting tags that switch output-only mode on and off, and it emits just line
 * breaks. One entry, the hint, is assembled from another application value read during the same
 * run. This template therefore depends on that value having been stored by earlier code.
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
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.tag.Setting;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

public final class p_invite_cfm$cf extends PageImpl {

	// Imports Definition
	private final ImportDefintion[] imports;


	/**
	 * Twenty keys: call writes nineteen of them, and only reads one, S_GC_TRADEVISIT at index 15.
	 * Any insertion shifts the indexes call relies on.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

	/**
	 * initKeys runs first because call indexes keys directly.
	 */
	public p_invite_cfm$cf(PageSource ps) {
		initKeys();
		imports=new ImportDefintion[]{
		};

      // UDF Properties
		udfs=new UDFProperties[]{
		};

		setPageSource(ps);
	}

		/**
		 * Fixed metadata values, the same for every instance.
		 */
		public long getVersion() {return -3667992527742311643l;}
		public ImportDefintion[] getImportDefintions(){return new ImportDefintion[]{};}
		public long getSourceLastModified(){return 1584230055125l;}
		public long getSourceLength(){return 1726l;}
		public long getCompileTime(){return 1586422119455l;}
		public int getHash(){return -1046740342;}

      
      // Main Template
      public Object call(PageContext pageContext) throws Throwable {
// Borrowed from the tag pool; the finally block returns it through reuse whether the start and end
// calls complete, abort or throw.
Setting settingOnly = (Setting) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Setting", "cfsetting", 0,
		"/var/www/html/ucc/l/p_invite.cfm:1");
       try {
settingOnly.hasBody(false);
settingOnly.setEnablecfoutputonly("yes");
settingOnly.doStartTag();
// 5 = SKIP_PAGE: abort the request
if(settingOnly.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
       }
       finally {((PageContextImpl) pageContext).reuse(settingOnly);}
  // After these line breaks the stores run. The hint at index 14 is built by reading
  // S_GC_TRADEVISIT (index 15) from the application scope and formatting it with the mask
  // ___,___,___,___, where underscores are digit places and commas group thousands, so a bonus of
  // 1500 reads 1,500. The text is fixed at store time, so a later change to S_GC_TRADEVISIT shows
  // only after this template runs again. That key must already exist when it does.
  pageContext.write("\r\n"+
"\r\n"+
"");
// English language strings for the invitation page
if(true) {
(pageContext.applicationScope()).set(keys[0],ConstantsDouble._1);
(pageContext.applicationScope()).set(keys[1],"SEND TRADE INVITATION LINK");
(pageContext.applicationScope()).set(keys[2],"INVITE YOUR FRIENDS TO PLAY");
(pageContext.applicationScope()).set(keys[3],"No name entered !");
(pageContext.applicationScope()).set(keys[4],"No email entered !");
(pageContext.applicationScope()).set(keys[5],"invites you to play Galactic Conquest");
(pageContext.applicationScope()).set(keys[6],"Dear Sir/Madam, <br>&nbsp;<br>Your friend ");
(pageContext.applicationScope()).set(keys[7],"has invited you to join him/her to play a free online game titled <b>Space Federation</b><Br>");
(pageContext.applicationScope()).set(keys[8],"More info...");
(pageContext.applicationScope()).set(keys[9],"Sign up now ! (takes less than 5 seconds)");
(pageContext.applicationScope()).set(keys[10],"Yours,");
(pageContext.applicationScope()).set(keys[11],"Email");
(pageContext.applicationScope()).set(keys[12],"IP stamp at");
(pageContext.applicationScope()).set(keys[13],"Invitation Email have been sent to:-");
// the hint embeds the formatted credit bonus from S_GC_TRADEVISIT
(pageContext.applicationScope()).set(keys[14],"<font class=table_row0>Hint:</font><br>&nbsp;<br>"+"\r\n"+
"You will receive an additional "+NumberFormat.call(pageContext,(pageContext.applicationScope()).get(keys[15]),"___,___,___,___")+" credits for each person who clicks on your invitation<Br>&nbsp;<Br>"+"\r\n"+
"Maximum of 200 emails per Email box. Seperate emails with a comma `,`.<br>"+"\r\n"+
"Example: email1@game.example, email2@game.example...<Br>&nbsp;<br>"+"\r\n"+
"For privacy reasons, all emails addresses here sent will not be saved."+"\r\n");
(pageContext.applicationScope()).set(keys[16],"Your Information");
(pageContext.applicationScope()).set(keys[17],"Name");
(pageContext.applicationScope()).set(keys[18],"Send Invitation");
(pageContext.applicationScope()).set(keys[19],"Send to");
}
  pageContext.write("\r\n"+
"\r\n"+
"");
// Turns output-only mode back off so the change made at the top does not carry past this template.
Setting settingRestore = (Setting) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Setting", "cfsetting", 0,
		"/var/www/html/ucc/l/p_invite.cfm:30");
       try {
settingRestore.hasBody(false);
settingRestore.setEnablecfoutputonly("no");
settingRestore.doStartTag();
if(settingRestore.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
       }
       finally {((PageContextImpl) pageContext).reuse(settingRestore);}
  pageContext.write("\r\n"+
"\r\n");
return null;
			}
			
			/**
			 * udfs is empty, so nothing dispatches here: udfCall returns null, threadCall is a
			 * no-op, and udfDefaultValue returns the default it receives.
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
    * The order here defines the indexes used in call; index 15 stands apart as a name this page
    * reads rather than one it defines, and entries 6 and 7 it maps to hold HTML fragments stored
    * without escaping.
    */
   private final void initKeys() {
      keys=new Collection.Key[]{
      KeyImpl.intern("EN_P_INVITE"),
      KeyImpl.intern("EN_P_INVITE_TITLE1"),
      KeyImpl.intern("EN_P_INVITE_TITLE2"),
      KeyImpl.intern("EN_P_INVITE_NAMEERROR"),
      KeyImpl.intern("EN_P_INVITE_EMAILERROR"),
      KeyImpl.intern("EN_P_INVITE_SUBJECT"),
      KeyImpl.intern("EN_P_INVITE_BODYTO"),
      KeyImpl.intern("EN_P_INVITE_BODYTEXT"),
      KeyImpl.intern("EN_P_INVITE_BODYLINK"),
      KeyImpl.intern("EN_P_INVITE_SIGNUP"),
      KeyImpl.intern("EN_P_INVITE_BODYBOTTOM"),
      KeyImpl.intern("EN_P_INVITE_EMAIL"),
      KeyImpl.intern("EN_P_INVITE_IPSTAMP"),
      KeyImpl.intern("EN_P_INVITE_INVITATIONSENTTO"),
      KeyImpl.intern("EN_P_INVITE_HINT"),
      KeyImpl.intern("S_GC_TRADEVISIT"),
      KeyImpl.intern("EN_P_INVITE_YOURINFORMATION"),
      KeyImpl.intern("EN_P_INVITE_NAME"),
      KeyImpl.intern("EN_P_INVITE_SENDINVITATION"),
      KeyImpl.intern("EN_P_INVITE_SENDTO")
         };
      }
   }
