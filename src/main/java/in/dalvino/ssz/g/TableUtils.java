/*
 * Turns server JSON arrays of numbers into three-row string tables. Row 0 holds each element's
 * text without its last character, row 1 that last character and row 2 the full text.
 * parseSortedTable also orders the columns, and subtractTable removes columns found in another
 * table.
 */
package in.dalvino.ssz.g;

import org.json.JSONArray;
import org.json.JSONException;

public final class TableUtils {

  public static String[][] parseTable(String json) throws JSONException {

    JSONArray nums = new JSONArray(json);
    String[][] data = new String[3][nums.length()];
    for (int i = 0; i < nums.length(); i++) {

      // For example, "125" gives row 0 "12", row 1 "5" and row 2 "125".
      String dataNum = nums.get(i).toString();
      data[0][i] = dataNum.substring(0,dataNum.length()-1);
      data[2][i] = dataNum;
      data[1][i] = dataNum.substring(dataNum.length()-1, dataNum.length());
    }

    return data;
  }

  public static String[][] copyTable(String[][] oldTable) {

    // Only rows 0 to 2 are copied, and any further rows stay as fresh arrays of nulls, so the
    // table needs at least three rows.
    String[][] newTable = new String[oldTable.length][oldTable[0].length];
    newTable[0] = oldTable[0].clone();
    newTable[1] = oldTable[1].clone();
    newTable[2] = oldTable[2].clone();

    return newTable;
  }

  public static String[][] subtractTable(String[][] oldTable,
      String[][] removeTable) {

    // Needs removeTable at least as long as oldTable. Each old column cancels at most one entry,
    // matched on row 2, and removeTable is nulled in place. For example, old ["125"] and remove
    // ["125","34"] give one column "3","4","34". If fewer columns match than oldTable has, the
    // survivors overflow newTable and the copy throws.
    String[][] newTable = new String[3][removeTable[0].length-oldTable[0].length];

    for(int i=0;i<oldTable[0].length;i++){
      for(int j=0;j<removeTable[0].length;j++){
        if(oldTable[2][i].equals(removeTable[2][j])){
          removeTable[0][j]=null;
          removeTable[1][j]=null;
          removeTable[2][j]=null;
          break;
        }
      }
    }
    int index = 0; 
    for(int j=0;j<removeTable[0].length;j++){
      if(removeTable[2][j]!= null){
        if (removeTable[0].length >= newTable[0].length) {
          newTable[0][index] = removeTable[0][j];
          newTable[1][index] = removeTable[1][j];
          newTable[2][index] = removeTable[2][j];
          index = index + 1;
        }
      }
    }
    return newTable;
  }


  public static String[][] parseSortedTable(String json) throws JSONException {

    if(json.equals("[")||json.equals("]")){
      json="[]";
    }
    //结果集前面不能有多余的"[]",后台服务器传过来的有"[]" ，需要去掉
    if(!json.equals("[]")&&json.startsWith("[]")){
      // This replaces every "[]", so "[]125,34]" becomes "[125,34]".
      json = json.replace("[]", "[");
    }
    JSONArray nums = new JSONArray(json);
    String[][] data = new String[3][nums.length()];
    for (int i = 0; i < nums.length(); i++) {

      String dataNum = nums.get(i).toString();
      data[0][i] = dataNum.substring(0,dataNum.length()-1);
      data[2][i] = dataNum;
      data[1][i] = dataNum.substring(dataNum.length()-1, dataNum.length());
    }

    // Exchange sort on the integer value of row 0 that swaps all three rows together, so
    // "342","125" end up as "125","342".
    for(int i=0;i<data[0].length;i++){
      for(int j=i+1;j<data[0].length;j++){
        int dataCurrent = Integer.parseInt(data[0][i]);
        int dataNext = Integer.parseInt(data[0][j]);
        if(dataCurrent>dataNext){
          String temp = data[0][j];
          data[0][j]= data[0][i];
          data[0][i]=temp;

          temp = data[1][j];
          data[1][j]= data[1][i];
          data[1][i]=temp;

          temp = data[2][j];
          data[2][j]= data[2][i];
          data[2][i]=temp;
        }
      }
    }

    return data;
  }
}
