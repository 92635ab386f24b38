/*
 * Displays deposit accounts as RecyclerView rows and lets the user copy or share each one.
 * RecyclerView inflates rows through onCreateViewHolder, fills them in onBindViewHolder and sizes
 * the list from getItemCount, which reads the list given to the constructor. Binding picks UPI or
 * wallet labels from the account type, builds a share text into the accountDetail field, and
 * attaches two click handlers: one copies the shown account value to the clipboard, the other
 * sends the built text through an ACTION_SEND intent.
 */
package com.galtevio.game.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtevio.game.R;
import com.galtevio.game.model.DepositAccountList;

import java.util.ArrayList;

public class AddBankListAdapter extends RecyclerView.Adapter<AddBankListAdapter.MyViewHolder> {
    Context context;
    ArrayList<DepositAccountList> depositAccountArrayList;
    /**
     * Rewritten by every onBindViewHolder call, so it holds the text of the row bound most
     * recently; "NA" remains only until the first bind.
     */
    String accountDetail ="NA";
    public AddBankListAdapter(Context context, ArrayList<DepositAccountList> depositAccountArrayList) {
        this.context = context;
        this.depositAccountArrayList = depositAccountArrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself, while passing
        // parent still applies the layout's own size parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.deposit_account_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        DepositAccountList depositAccount = depositAccountArrayList.get(position);
        holder.AccountTypeId.setText(depositAccount.getType());
        holder.BankNameId.setText(depositAccount.getBankName());
        holder.AccNoUpiIbanId.setText(depositAccount.getUpiOrAccount());

        // The type check ignores case, so "upi" or "Upi" also takes this branch, and every other
        // type is treated as a wallet. For example, bank "X" with value "12345" gives the three
        // lines "UPI Detail", "Bank Name : X" and "UPI : 12345".
        if (depositAccount.getType().equalsIgnoreCase("UPI")){
            holder.text1Id.setText("UPI");
            holder.text2Id.setText("UPI Name");
            accountDetail ="UPI Detail"+"\n"+"Bank Name : "+depositAccount.getBankName()+"\n"+"UPI : "+depositAccount.getUpiOrAccount();
        }else {
            holder.text1Id.setText("Wallet");
            holder.text2Id.setText("Wallet Name");
            accountDetail ="Wallet Detail"+"\n"+"Wallet Name : "+depositAccount.getBankName()+"\n"+"Mobile : "+depositAccount.getUpiOrAccount();
        }
        // Each row shares its own account detail, not the last one bound
        final String itemDetail = accountDetail;
        // Copies the trimmed text currently shown in the value view, not the built detail text.
        // The toast is shown before the clip is set.
        holder.AccNoUpiIbanId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context, "Code copied...", Toast.LENGTH_SHORT).show();
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Code", holder.AccNoUpiIbanId.getText().toString().trim());
                clipboard.setPrimaryClip(clip);
            }
        });
        holder.shareBankId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, itemDetail);
                // The plain-text MIME type lets apps that accept shared text receive the
                // EXTRA_TEXT value.
                sendIntent.setType("text/plain");
                context.startActivity(sendIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed in, so an empty list shows no rows. Later changes
        // to that list appear only after the adapter is notified.
        return depositAccountArrayList.size();
    }

    /**
     * Looks up each row's views once, when the row is inflated, so binding does not search the
     * layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView AccountTypeId, BankNameId, AccNoUpiIbanId,text1Id,text2Id ;
        ImageView shareBankId;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            AccountTypeId = itemView.findViewById(R.id.AccountTypeId);
            BankNameId = itemView.findViewById(R.id.BankNameId);
            text1Id = itemView.findViewById(R.id.text1Id);
            text2Id = itemView.findViewById(R.id.text2Id);
            AccNoUpiIbanId = itemView.findViewById(R.id.AccNoUpiIbanId);
            shareBankId = itemView.findViewById(R.id.shareBankId);
        }
    }
}
