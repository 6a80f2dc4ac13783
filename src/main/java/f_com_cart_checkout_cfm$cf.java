/*
 * Renders a store checkout page for one request. Unless the session holds a Payment-Blacklist flag
 * equal to 1, it parses FORM.cart_list as JSON and prices each cart entry against a twenty-item
 * catalogue built in the page's variables. It then writes an HTML summary table and a PayPal
 * button script, and both take their totals and item list from the same tallies. call does all the
 * work in one pass, and its loops share variables: PRODUCT is the catalogue, FINISHPROD holds
 * per-product tallies, and running totals and output strings sit beside them, so the tally loop
 * must finish before the item list is built. The keys array, filled by initKeys in the
 * constructor, supplies most of the variable and struct keys that call uses, by index.
 */
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.config.NullSupportHelper;
import lucee.runtime.exp.ExpressionException;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.arrays.ArrayLen;
import lucee.runtime.functions.conversion.DeserializeJSON;
import lucee.runtime.functions.decision.IsArray;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.REReplace;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

/**
 * Each instance is bound to one PageSource, and its only per-instance state is the keys array set
 * in the constructor. All request data goes through the PageContext passed to call.
 */
public final class f_com_cart_checkout_cfm$cf extends PageImpl {
	/**
	 * Interned keys read by position: keys[4] is PRODUCT and keys[21] is PRODUCTSCOST, so call
	 * depends on the exact order set in initKeys, and inserting an entry shifts every later index.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;
	/**
	 * Empty import list; getImportDefintions returns a fresh empty array of its own rather than
	 * this field.
	 */
	private final ImportDefintion[] imports;
	
	/**
	 * initKeys runs first so keys is ready before any call; the page declares no functions, hence
	 * the empty udfs array.
	 */
	public f_com_cart_checkout_cfm$cf(PageSource source) {
		initKeys(); 
	
		this.imports=new ImportDefintion[]{};
		udfs=new UDFProperties[]{};
		
		this.setPageSource(source);
	}
	
	/**
	 * These accessors return constants fixed for this page (version, source modification time and
	 * length, compile time and hash); none reads request or session state.
	 */
	public long getVersion() {
		return -3667992527742311643L;
	}
	public ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[]{};
	}
	public long getSourceLastModified() {
		return 1588126244411L;
	}
	public long getSourceLength() {
		return 10710L;
	}
	public long getCompileTime() {
		return 1588126260017L;
	}
	public int getHash() {
		return -1930077261;
	}
	
	/**
	 * Writes the whole response body for one request and returns null. Each outputStart is paired
	 * with outputEnd in a finally block, so output state is restored even when a write throws.
	 */
	public Object call(PageContext pc) throws Throwable {
		// KeyExists is called on the session scope first, and && short-circuits, so the flag's
		// value is read only when it exists. A flag equal to 1 shows the message and nothing else;
		// any other value, or no flag at all, leads to the checkout.
		if ( Caster.toBooleanValue(pc.getFunction(pc.sessionScope(),keys[0] , new Object[]{ "Payment-Blacklist" }))&&((Operator.compare(pc.sessionScope().get(keys[1]),1.0D)==0?true:false))) {
			pc.write("\r\n  ");

			pc.outputStart();
			try {
				pc.write("\r\n      Due to previous payment issues your account has been blacklisted from purchasing things in our store. Please contact admin@shop.example if you wish to discuss this.\r\n  ");
			} finally {
				pc.outputEnd();
			}
			pc.write("\r\n");
		}
		else {
			pc.write("\r\n  \r\n  ");
// Reads FORM.cart_list without throwing. When the field is absent the lookup yields the null
// marker and the empty-string default is used; subparam then records the value with type any, so
// no type check narrows it.
Object cartList = VariableInterpreter.getVariableEL(pc,"FORM.cart_list",NullSupportHelper.NULL(pc));
boolean usedDefault=false;
if(NullSupportHelper.NULL(pc) == cartList) {
String defaultValue = "";
if("" == null) throw new ExpressionException(new StringBuilder("The required parameter [").append("FORM.cart_list").append("] was not provided.").toString());
cartList = defaultValue;
usedDefault=true;
}
((PageContextImpl)pc).subparam("any","FORM.cart_list",cartList,Double.NaN,Double.NaN,(String)null,-1,usedDefault);
			pc.write("\r\n  ");
// The raw form field is parsed as JSON into PRODUCTS, which the code below reads as an array of
// objects with product_id and product_quantity keys, e.g. [{"product_id":3,"product_quantity":2}].
pc.us().set(keys[2],DeserializeJSON.call(pc,Caster.toString(pc.formScope().get(keys[3]))));
			pc.write("\r\n\r\n  ");
// If the parsed value is not an array, the whole checkout, including the table and payment script,
// is skipped and only whitespace is written.
if(IsArray.call(pc,pc.us().get(keys[2]))) {
			pc.write("\r\n  \t");
// This block always runs. Each PRODUCT entry, keyed "1" to "20", gets Name, Desc, Price, Ratio and
// SKU; every Ratio is 1, so a line's price later equals Price times quantity.
if ( true ) {
// product catalogue, keyed by product id
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),KeyConstants._1),KeyConstants._Name,"1 Universal Credit" );
 // touch returns the existing PRODUCT and entry structs or creates them, so the first assignment
 // for each id also creates that entry.
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),KeyConstants._1),keys[5],"Universal Credits are used to purchase projects or other goods in the store." );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),KeyConstants._1),keys[6],ConstantsDouble._1 );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),KeyConstants._1),keys[7],ConstantsDouble._1 );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),KeyConstants._1),keys[8],"UC1" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),KeyConstants._2),KeyConstants._Name,"RT 30 Day Premium Account" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),KeyConstants._2),keys[5],"30 Days Premium Account Status RT" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),KeyConstants._2),keys[6],Caster.toDouble(4.99) );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),KeyConstants._2),keys[7],ConstantsDouble._1 );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),KeyConstants._2),keys[8],"P30D-RT" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),KeyConstants._3),KeyConstants._Name,"RT 90 Day Premium Account" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),KeyConstants._3),keys[5],"90 Days Premium Account Status RT" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),KeyConstants._3),keys[6],ConstantsDouble._13_5 );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),KeyConstants._3),keys[7],ConstantsDouble._1 );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),KeyConstants._3),keys[8],"P90D-RT" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),KeyConstants._4),KeyConstants._Name,"RT 180 Day Premium Account" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),KeyConstants._4),keys[5],"180 Days Premium Account Status RT" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),KeyConstants._4),keys[6],ConstantsDouble._24 );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),KeyConstants._4),keys[7],ConstantsDouble._1 );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),KeyConstants._4),keys[8],"P180D-RT" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),KeyConstants._5),KeyConstants._Name,"RT 1 Year Premium Account" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),KeyConstants._5),keys[5],"1 Year Premium Account Status RT" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),KeyConstants._5),keys[6],ConstantsDouble._36 );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),KeyConstants._5),keys[7],ConstantsDouble._1 );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),KeyConstants._5),keys[8],"P1Y-RT" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),KeyConstants._6),KeyConstants._Name,"TB 30 Day Premium Account" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),KeyConstants._6),keys[5],"30 Days Premium Account Status TB" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),KeyConstants._6),keys[6],ConstantsDouble._3_5 );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),KeyConstants._6),keys[7],ConstantsDouble._1 );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),KeyConstants._6),keys[8],"P30D-TB" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),KeyConstants._7),KeyConstants._Name,"TB 90 Day Premium Account" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),KeyConstants._7),keys[5],"90 Days Premium Account Status TB" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),KeyConstants._7),keys[6],ConstantsDouble._9 );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),KeyConstants._7),keys[7],ConstantsDouble._1 );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),KeyConstants._7),keys[8],"P90D-TB" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),KeyConstants._8),KeyConstants._Name,"TB 180 Day Premium Account" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),KeyConstants._8),keys[5],"180 Days Premium Account Status TB" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),KeyConstants._8),keys[6],ConstantsDouble._15 );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),KeyConstants._8),keys[7],ConstantsDouble._1 );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),KeyConstants._8),keys[8],"P180D-TB" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),KeyConstants._9),KeyConstants._Name,"TB 1 Year Premium Account" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),KeyConstants._9),keys[5],"1 Year Premium Account Status TB" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),KeyConstants._9),keys[6],ConstantsDouble._24 );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),KeyConstants._9),keys[7],ConstantsDouble._1 );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),KeyConstants._9),keys[8],"P1Y-TB" );
 // Ids 10 to 20 use keys from the keys array (keys[9] is "10" through keys[19] is "20"), because
 // only ids 1 to 9 come from KeyConstants.
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[9]),KeyConstants._Name,"Premium Gold Pack" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[9]),keys[5],"30 Days Premium Account Status for one RT and Two Turn-Based Accounts" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[9]),keys[6],ConstantsDouble._9 );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[9]),keys[7],ConstantsDouble._1 );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[9]),keys[8],"P30D-G" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[10]),KeyConstants._Name,"Premium Gold Pack" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[10]),keys[5],"90 Days Premium Account Status for one RT and Two Turn-Based Accounts" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[10]),keys[6],ConstantsDouble._23_5 );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[10]),keys[7],ConstantsDouble._1 );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[10]),keys[8],"P90D-G" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[11]),KeyConstants._Name,"Premium Gold Pack" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[11]),keys[5],"180 Days Premium Account Status for one RT and Two Turn-Based Accounts" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[11]),keys[6],ConstantsDouble._35 );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[11]),keys[7],ConstantsDouble._1 );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[11]),keys[8],"P180D-G" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[12]),KeyConstants._Name,"Premium Gold Pack" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[12]),keys[5],"1 Year Premium Account Status for one RT and Two Turn-Based Accounts" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[12]),keys[6],ConstantsDouble._54 );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[12]),keys[7],ConstantsDouble._1 );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[12]),keys[8],"P1Y-G" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[13]),KeyConstants._Name,"3 Universal Credits" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[13]),keys[5],"Universal Credits are used to purchase projects or other goods in the store." );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[13]),keys[6],ConstantsDouble._3 );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[13]),keys[7],ConstantsDouble._1 );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[13]),keys[8],"UC3" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[14]),KeyConstants._Name,"5 Universal Credits" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[14]),keys[5],"Universal Credits are used to purchase projects or other goods in the store." );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[14]),keys[6],ConstantsDouble._5 );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[14]),keys[7],ConstantsDouble._1 );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[14]),keys[8],"UC5" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[15]),KeyConstants._Name,"10 Universal Credits" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[15]),keys[5],"Universal Credits are used to purchase projects or other goods in the store." );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[15]),keys[6],ConstantsDouble._9 );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[15]),keys[7],ConstantsDouble._1 );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[15]),keys[8],"UC10" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[16]),KeyConstants._Name,"20 Universal Credits" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[16]),keys[5],"Universal Credits are used to purchase projects or other goods in the store." );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[16]),keys[6],ConstantsDouble._17_5 );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[16]),keys[7],ConstantsDouble._1 );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[16]),keys[8],"UC20" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[17]),KeyConstants._Name,"50 Universal Credits" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[17]),keys[5],"Universal Credits are used to purchase projects or other goods in the store." );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[17]),keys[6],ConstantsDouble._40 );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[17]),keys[7],ConstantsDouble._1 );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[17]),keys[8],"UC50" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[18]),KeyConstants._Name,"100 Universal Credits" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[18]),keys[5],"Universal Credits are used to purchase projects or other goods in the store." );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[18]),keys[6],ConstantsDouble._75 );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[18]),keys[7],ConstantsDouble._1 );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[18]),keys[8],"UC100" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[19]),KeyConstants._Name,"250 Universal Credits" );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[19]),keys[5],"Universal Credits are used to purchase projects or other goods in the store." );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[19]),keys[6],Caster.toDouble(180.0) );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[19]),keys[7],ConstantsDouble._1 );
 pc.set( pc.touch(pc.touch(pc.us(),keys[4]),keys[19]),keys[8],"UC250" );
// PRODUCTSAMOUNT counts accepted cart entries and PRODUCTSCOST sums their line totals; both start
// at 0 on each request.
pc.us().set(keys[20],ConstantsDouble._0);
pc.us().set(keys[21],ConstantsDouble._0);
pc.us().set(KeyConstants._I,ConstantsDouble._1);
while(((Operator.compare(pc.us().get(KeyConstants._I),20.0D)>0?false:true))) {
 // FINISHPROD copies Name, Desc and SKU from the catalogue and starts Amount (total quantity) and
 // Cost (unit price) at 0; Price and Ratio are not copied and stay in PRODUCT.
 pc.set( pc.touch(pc.touch(pc.us(),keys[22]),KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I)))),KeyConstants._Name,pc.get(pc.getCollection(pc.us().getCollection(keys[4]),KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I)))),KeyConstants._Name) );
 pc.set( pc.touch(pc.touch(pc.us(),keys[22]),KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I)))),keys[5],pc.get(pc.getCollection(pc.us().getCollection(keys[4]),KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I)))),keys[5]) );
 pc.set( pc.touch(pc.touch(pc.us(),keys[22]),KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I)))),keys[8],pc.get(pc.getCollection(pc.us().getCollection(keys[4]),KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I)))),keys[8]) );
 pc.set( pc.touch(pc.touch(pc.us(),keys[22]),KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I)))),keys[23],ConstantsDouble._0 );
 pc.set( pc.touch(pc.touch(pc.us(),keys[22]),KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I)))),keys[24],ConstantsDouble._0 );
Operator.unaryPoPl(pc,KeyConstants._I,1D);
}
pc.us().set(keys[25],"");
pc.us().set(KeyConstants._I,ConstantsDouble._1);
while(((Operator.compare(pc.us().get(KeyConstants._I),ArrayLen.call(pc,Caster.toArray(pc.us().get(keys[2]))))>0?false:true))) {
// PRODQUANT is the entry's product_quantity with every character except digits and commas removed,
// so "2 pcs" becomes "2"; a missing key gives 0, which fails the positive-quantity test below.
pc.us().set(keys[26],Caster.toBooleanValue(pc.getFunction(pc.getCollection(pc.us().getCollection(keys[2]),KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I)))),keys[0] , new Object[]{ "product_quantity" }))?REReplace.call(pc,Caster.toString(pc.get(pc.getCollection(pc.us().getCollection(keys[2]),KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I)))),keys[27])),"[^0-9,]","","ALL"):ConstantsDouble._0);
// PRODID is cleaned the same way from product_id and then serves as the string key into PRODUCT
// and FINISHPROD, e.g. 3 becomes "3".
pc.us().set(keys[28],Caster.toBooleanValue(pc.getFunction(pc.getCollection(pc.us().getCollection(keys[2]),KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I)))),keys[0] , new Object[]{ "product_id" }))?REReplace.call(pc,Caster.toString(pc.get(pc.getCollection(pc.us().getCollection(keys[2]),KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I)))),keys[29])),"[^0-9,]","","ALL"):ConstantsDouble._0);
// An entry counts only if its quantity is positive and its id is a key in PRODUCT; ids outside 1
// to 20 fail the KeyExists test and take the skip branch.
if (((Operator.compare(pc.us().get(keys[26]),0.0D)>0?true:false)&&Caster.toBooleanValue(pc.getFunction(pc.us().getCollection(keys[4]),keys[0] , new Object[]{ pc.us().get(keys[28]) })))) {
// TEMP holds quantity × (Price × Ratio) and is added to PRODUCTSCOST; for product 3 with quantity
// 2 that is 2 × (13.5 × 1) = 27.
Operator.unaryPrPl(pc,keys[21],Caster.toDoubleValue((Object) pc.us().set(keys[30],Operator.multiplyRef(pc.us().get(keys[26]),Operator.multiplyRef(pc.get(pc.getCollection(pc.us().getCollection(keys[4]),KeyImpl.init(Caster.toString(pc.us().get(keys[28])))),keys[6]),pc.get(pc.getCollection(pc.us().getCollection(keys[4]),KeyImpl.init(Caster.toString(pc.us().get(keys[28])))),keys[7]))))));
// Quantities for a repeated product id add up in FINISHPROD Amount, so two entries for product 3
// with quantities 2 and 1 give Amount 3.
Operator.unaryPrPl(((Collection)pc.getCollection(pc.us().getCollection(keys[22]),KeyImpl.init(Caster.toString(pc.us().get(keys[28]))))),keys[23],Caster.toDoubleValue(pc.us().get(keys[26])));
 // Cost is assigned, not summed: it always gets the catalogue Price, so repeated entries overwrite
 // it with the same unit price.
 pc.set( pc.touch(pc.touch(pc.us(),keys[22]),KeyImpl.init(Caster.toString(pc.us().get(keys[28])))),keys[24],pc.get(pc.getCollection(pc.us().getCollection(keys[4]),KeyImpl.init(Caster.toString(pc.us().get(keys[28])))),keys[6]) );
// Counts each accepted entry, so a product id that appears twice is counted twice.
Operator.unaryPrPl(pc,keys[20],1D);
// Appends one table row per accepted entry, holding the FINISHPROD name, this entry's quantity and
// Cost × quantity. Repeated ids therefore produce separate rows even though FINISHPROD merges
// them; for product 3 with quantity 2 the row total is 27.
Operator.unaryPreConcat(pc,keys[25],"<tr><td>".concat(Caster.toString(pc.get(pc.getCollection(pc.us().getCollection(keys[22]),KeyImpl.init(Caster.toString(pc.us().get(keys[28])))),KeyConstants._Name))).concat("</td><td>").concat(Caster.toString(pc.us().get(keys[26]))).concat("</td><td> $").concat(Caster.toString(Caster.toDoubleValue(Operator.multiplyRef(pc.get(pc.getCollection(pc.us().getCollection(keys[22]),KeyImpl.init(Caster.toString(pc.us().get(keys[28])))),keys[24]),pc.us().get(keys[26]))))).concat("</td></tr>"));
}
else {
// an invalid cart entry is skipped
Operator.unaryPoPl(pc,KeyConstants._I,1D);
continue;
}
Operator.unaryPoPl(pc,KeyConstants._I,1D);
}
// BUYSTUFF collects the payment items and stays empty unless the total is positive, which the next
// test requires before building any item.
pc.us().set(keys[31],"");
if ((Operator.compare(pc.us().get(keys[21]),0.0D)>0?true:false)) {
pc.us().set(KeyConstants._I,ConstantsDouble._1);
// Scans all twenty FINISHPROD entries in id order, so payment items come out sorted by product id
// with one item per product, unlike the table rows.
while(((Operator.compare(pc.us().get(KeyConstants._I),20D)>0?false:true))) {
// Only products with a positive summed Amount become payment items; untouched catalogue entries
// keep Amount 0 and are left out.
if ((Operator.compare(pc.get(pc.getCollection(pc.us().getCollection(keys[22]),KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I)))),keys[23]),0.0D)>0?true:false)) {
// Each item is a script object literal with the FINISHPROD name, description, the SKU prefixed by
// SKU-, the unit price from Cost and the summed quantity. Every item ends with a comma, which is
// trimmed when the list is written.
Operator.unaryPreConcat(pc,keys[31],"\r\n  \t\t\t\t\t{\r\n  \t\t\t\t\t\t\tname: \"".concat(Caster.toString(pc.get(pc.getCollection(pc.us().getCollection(keys[22]),KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I)))),KeyConstants._Name))).concat("\",\r\n  \t\t\t\t\t\t\tdescription: \"").concat(Caster.toString(pc.get(pc.getCollection(pc.us().getCollection(keys[22]),KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I)))),keys[5]))).concat("\",\r\n  \t\t\t\t\t\t\tsku: \"SKU-").concat(Caster.toString(pc.get(pc.getCollection(pc.us().getCollection(keys[22]),KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I)))),keys[8]))).concat("\",\r\n  \t\t\t\t\t\t\tunit_amount: {\r\n  \t\t\t\t\t\t\t\t\tcurrency_code: \"USD\",\r\n  \t\t\t\t\t\t\t\t\tvalue: \"").concat(Caster.toString(pc.get(pc.getCollection(pc.us().getCollection(keys[22]),KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I)))),keys[24]))).concat("\"\r\n  \t\t\t\t\t\t\t},\r\n  \t\t\t\t\t\t\tquantity: \"").concat(Caster.toString(pc.get(pc.getCollection(pc.us().getCollection(keys[22]),KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I)))),keys[23]))).concat("\",\r\n  \t\t\t\t\t\t\tcategory: \"DIGITAL_GOODS\"\r\n  \t\t\t\t\t},"));
}
Operator.unaryPoPl(pc,KeyConstants._I,1D);
}
}
}
			pc.write("\r\n\r\n  \t");
			pc.outputStart();
			try {
				// The summary table is written only when the cart parsed as an array; its body
				// rows are the strings built in the cart loop.
				pc.write("\r\n  \t\t<table class=\"Default\" style=\"width: 85%;\">\r\n  \t\t\t<thead><tr class=\"Header\"><td colspan=\"3\">Check Out</td></tr></thead>\r\n  \t\t\t<tr><td>Name</td><td>Amount</td><td>Total Cost</td></tr>\r\n  \t\t\t");
				pc.write(Caster.toString(pc.us().get(keys[25])));
				pc.write("\r\n  \t\t\t<tr><td colspan=\"3\">&nbsp;</td></tr>\r\n  \t\t\t<tr style=\"font-weight: bold;\"><td colspan=\"2\">Total Cost</td><td>$ ");
				// The bold total shows PRODUCTSCOST, the sum of every accepted line total.
				pc.write(Caster.toString(pc.us().get(keys[21])));
				// The payment button starts disabled and is enabled only while the confirmation
				// checkbox is checked; clicking it while unchecked reveals the error paragraph.
				// createOrder sends the order in USD with no shipping.
				pc.write("</td></tr>\r\n  \t\t</table>\r\n\r\n  \t\t<br>\r\n  \t\t<p id=\"error\" class=\"hidden\"><label><input id=\"check\" type=\"checkbox\"> Confirm Your Order</label><br></p>\r\n\r\n  \t\t<p id=\"Wait\"></p>\r\n\r\n  \t\t<p id=\"FinalResult\"></p>\r\n\r\n  \t\t<div id=\"CheckoutNow\" style=\"margin-top: 3%; font-size: 1.1em;\">Check Out Now With:</div>\r\n\r\n  \t\t<div id=\"paypal-button-container\" style=\"margin-top: 1%; width: 33%;\"></div>\r\n\r\n  \t\t<div class=\"waitmodal\"></div>\r\n\r\n  \t\t<script>\r\n  \t\t  paypal.Buttons({\r\n  \t\t\t\tstyle: {\r\n  \t\t\t\t\tcolor: 'blue',\r\n  \t\t\t\t\tshape: 'pill',\r\n  \t\t\t\t\tsize: 'small'\r\n  \t\t\t\t},\r\n  \t\t\t\tonInit: function(data, actions) {\r\n  \t\t\t\t\tactions.disable();\r\n\r\n  \t\t\t\t\tdocument.querySelector('#check')\r\n  \t\t\t\t\t\t.addEventListener('change', function(event) {\r\n  \t\t\t\t\t\t\tif (event.target.checked) {\r\n  \t\t\t\t\t\t\t\tactions.enable();\r\n  \t\t\t\t\t\t\t} else {\r\n  \t\t\t\t\t\t\t\tactions.disable();\r\n  \t\t\t\t\t\t\t}\r\n  \t\t\t\t\t\t});\r\n  \t\t\t\t},\r\n  \t\t\t\tonClick: function() {\r\n  \t\t\t\t\tif(!document.querySelector('#check').checked) {\r\n  \t\t\t\t\t\tdocument.querySelector('#error').classList.remove('hidden');\r\n  \t\t\t\t\t}\r\n  \t\t\t\t},\r\n  \t\t    createOrder: function(data, actions) {\r\n  \t\t      return actions.order.create({\r\n  \t\t\t\t\t\tpurchase_units: [\r\n              {\r\n                  description: \"Sample Storefront\",\r\n                  amount: {\r\n                      currency_code: \"USD\",\r\n                      value: \"");
				// The order amount and item_total both come from PRODUCTSCOST, so they always
				// agree. Each item's unit price times quantity is Price × Amount, which sums to
				// the same figure because every Ratio is 1.
				pc.write(Caster.toString(pc.us().get(keys[21])));
				pc.write("\",\r\n                      breakdown: {\r\n                          item_total: {\r\n                              currency_code: \"USD\",\r\n                              value: \"");
				pc.write(Caster.toString(pc.us().get(keys[21])));
				pc.write("\"\r\n                          }\r\n                      }\r\n                  },\r\n                  items: [ ");
				// Left with Len minus 1 drops the last character, the comma after the final item;
				// a 120-character BUYSTUFF is written as its first 119 characters.
				pc.write(Left.call(pc,Caster.toString(pc.us().get(keys[31])),Caster.toDoubleValue(Operator.minusRef(Caster.toRef(Len.call(pc,pc.us().get(keys[31]))),ConstantsDouble._1))));
				// After approval the script captures the payment, posts the returned order id as
				// ReqID to the finalize page, and shows that page's response in FinalResult.
				pc.write("\r\n                  ],\r\n\r\n              }], application_context: { \"client_configuration\": {\r\n        \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\"integration_artifact\": \"PAYPAL_JS_SDK\",\r\n        \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\"experience\": {\r\n          \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\"user_experience_flow\": \"FULL_PAGE_REDIRECT\",\r\n  \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\"entry_point\": \"PAY_WITH_PAYPAL\",\r\n  \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\"channel\": \"WEB\",\r\n  \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\"product_flow\": \"HERMES\"\r\n  \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t}\r\n  \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t}, shipping_preference: \"NO_SHIPPING\",\r\n  \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t},\r\n  \t\t      });\r\n  \t\t    },\r\n  \t\t    onApprove: function(data, actions) {\r\n  \t\t\t\t\t$(\"#error\").hide(500);\r\n  \t\t\t\t\t$(\"#Wait\").html('Please Wait...');\r\n  \t\t\t\t\t$(\"#FinalResult\").show(1000);\r\n  \t\t\t\t\t$('#CheckoutNow').hide(500);\r\n  \t\t\t\t\t$('#paypal-button-container').hide(500);\r\n  \t\t\t\t\t// This function captures the funds from the transaction.\r\n  \t\t      return actions.order.capture().then(function(details) {\r\n  \t\t\t\t\t\t$.ajax({\r\n  \t\t\t\t\t\t\tmethod: \"POST\",\r\n  \t\t\t\t\t\t\turl: \"f_com_cart_finalize.cfm\",\r\n  \t\t\t\t\t\t\tdata: {\r\n  \t\t\t\t\t\t\t\t\t\t\tReqID: details.id\r\n  \t\t\t\t\t\t\t\t\t\t},\r\n  \t\t\t\t\t\t\tsuccess: function(result) {\r\n  \t\t\t\t\t\t\t\t$(\"#Wait\").hide(500);\r\n  \t\t\t\t\t\t\t\t$(\"#FinalResult\").show(1000);\r\n  \t\t\t\t\t\t\t\t$(\"#FinalResult\").html(result);\r\n  \t\t\t\t\t\t\t}\r\n  \t\t\t\t\t\t})\r\n  \t\t      });\r\n  \t\t    }\r\n  \t\t  }).render('#paypal-button-container');\r\n  \t\t");
				pc.write("</script>\r\n  \t");
			} finally {
				pc.outputEnd();
			}
			pc.write("\r\n  ");
}
			pc.write("\r\n");
		}
			// Written after either branch, so each response ends with a newline whichever path
			// ran.
			pc.write("\r\n");
		// No result value; the page's effect is the output written and the variables set above.
		return null;
	}
	/**
	 * The page declares no functions, so there is nothing to dispatch and null is returned.
	 */
	public Object udfCall(PageContext pc,UDF udf, int udfIndex) throws Throwable {
		return null;
	}
	/**
	 * No threads are defined, so there is nothing to run.
	 */
	public void threadCall(PageContext pc, int threadIndex) throws Throwable {
	}
	/**
	 * Returns the caller's default unchanged, since no function arguments have defaults here.
	 */
	public Object udfDefaultValue(PageContext pc,int udfIndex, int argIndex, Object defaultValue){
		return defaultValue;
	}
	private void initKeys() {
		this.keys = new Collection.Key[]{
			KeyImpl.intern("KeyExists"),
			KeyImpl.intern("Payment-Blacklist"),
			KeyImpl.intern("PRODUCTS"),
			KeyImpl.intern("CART_LIST"),
			/* 4 */
			KeyImpl.intern("PRODUCT"),
			KeyImpl.intern("Desc"),
			KeyImpl.intern("Price"),
			KeyImpl.intern("Ratio"),
			KeyImpl.intern("SKU"),
			/* 9 */
			KeyImpl.intern("10"),
			KeyImpl.intern("11"),
			KeyImpl.intern("12"),
			KeyImpl.intern("13"),
			KeyImpl.intern("14"),
			KeyImpl.intern("15"),
			KeyImpl.intern("16"),
			KeyImpl.intern("17"),
			KeyImpl.intern("18"),
			KeyImpl.intern("19"),
			/* 19 */
			KeyImpl.intern("20"),
			KeyImpl.intern("PRODUCTSAMOUNT"),
			KeyImpl.intern("PRODUCTSCOST"),
			KeyImpl.intern("FINISHPROD"),
			KeyImpl.intern("Amount"),
			/* 24 */
			KeyImpl.intern("Cost"),
			KeyImpl.intern("PRODUCTSOUTPUT"),
			KeyImpl.intern("PRODQUANT"),
			KeyImpl.intern("product_quantity"),
			KeyImpl.intern("PRODID"),
			/* 29 */
			KeyImpl.intern("product_id"),
			KeyImpl.intern("TEMP"),
			KeyImpl.intern("BUYSTUFF")
		};

	}


	
}
