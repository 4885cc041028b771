package in.dalvino.teppanyaki.pay;

public interface IPay {
    /**
     * Buy 支付回调
     *
     * @param arg 
     *            [0] ICODE
     *            [1] 支付返回扩展商家信息(EXTDATA) 
     *            [2] UNAME 
     *            [3] NAME
     *            [4] FEE
     *            [5] ID
     */
    public void Buy(String... arg);

    /**
     * In Pay, a click on the button calls this to request an order.
     */
    public void DoBuy();

    /**
     * 隐藏
     */
    public void Hide();
}
