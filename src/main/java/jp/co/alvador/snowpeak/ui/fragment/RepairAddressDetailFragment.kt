/*
 * Edits either the pick-up or the return local address stored in the host activity's RepairInfo,
 * depending on the mode string passed to newInstance. onCreateView takes RepairInfo from
 * RepairInfoActivity, and onViewCreated then picks localModel, fills the fields and the prefecture
 * spinner, and enables the register button only while five required fields are non-blank. Register
 * sends the phone and postal code to submitRepairFormat. A response with no errors, or a failed
 * request, writes the inputs into localModel, sets the mode's flag and pops the back stack, while
 * returned errors or surrogate characters keep the screen open with a dialog.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import app.api.SnowPeakApi2
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import delegate.viewBinding
import extension.setOnClick
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentRepairedInfoDetailAddressLocalBinding
import jp.co.alvador.snowpeak.model.RepairCustomerLocalAddress
import jp.co.alvador.snowpeak.model.RepairInfo
import jp.co.alvador.snowpeak.model.api.RepairFormatError
import jp.co.alvador.snowpeak.model.api.RepairFormatPost
import jp.co.alvador.snowpeak.model.api.RepairKarteRegisterDetail
import jp.co.alvador.snowpeak.model.data.Prefecture
import jp.co.alvador.snowpeak.ui.activity.RepairInfoActivity
import timber.log.Timber
import util.applyBottomInsets
import util.applyTopInsets
import app.util.hasSurrogate
import app.util.subscribeSuccessBy

/**
 * 住所詳細画面を表示するフラグメントです。
 *
 */
class RepairAddressDetailFragment : BaseFragment(), TextWatcher {

    /**
     * Binding 経由でビューへアクセスします。
     */
    private val binding by viewBinding(FragmentRepairedInfoDetailAddressLocalBinding::bind)

    /**
     * APIクライアントです。
     */
    @Inject
    lateinit var apiClient: SnowPeakApi2

    /**
     * 修理情報モデルです。
     */
    private lateinit var model: RepairInfo

    /**
     * ローカルアドレスデータです。
     */
    private lateinit var localModel: RepairCustomerLocalAddress

    /**
     * 書式チェックのリクエストデータです。
     */
    private lateinit var formatModel: RepairFormatPost

    /**
     * アクティビティを遅延取得します。
     */
    private val activityLazy by lazy {
        // The lazy keeps the activity from its first read, which is in onCreateView;
        // requireActivity throws if that first read happens while the fragment is detached.
        requireActivity()
    }

    /**
     * 必須項目の入力状態に応じて登録ボタンの有効状態を更新します。
     */
    private fun updateRegisterButtonState() {
        // firstInput (address code) and the spinner are not checked, so they are optional;
        // isNotBlank treats whitespace-only text as empty.
        binding.button.isEnabled = listOf(
            binding.thirdInput,
            binding.fourthInput,
            binding.fifthInput,
            binding.secondInput,
            binding.sixthInput,
        ).all { it.text.isNotBlank() }
    }

    /**
     * エラー詳細リストを改行区切りの文字列に変換します。
     */
    private fun joinErrorDetails(target: List<RepairKarteRegisterDetail>): String {
        // Each detail gets a leading newline, so details "A" and "B" give "\nA\nB" and an empty
        // list gives "".
        return target.joinToString(separator = "") { "\n${it.errorDetail}" }
    }

    /**
     * アクティビティから修理情報を取得し、画面を生成します。
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The cast throws ClassCastException under any other host activity; model must be set here
        // because onViewCreated reads it.
        model = (activityLazy as RepairInfoActivity).repairInfo
        return inflater.inflate(R.layout.fragment_repaired_info_detail_address_local, container, false)
    }

    /**
     * 画面表示ロジックです。
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments the method returns before localModel is assigned or the button gets a
        // click handler.
        val args = arguments ?: return
        // Only the values of PICK_UP_MODEL and ADDRESS_MODEL assign localModel, which
        // setupPrefectureSpinner and bindLocalModel read next.
        val addressModel = args.getString(ARG_ADDRESS_MODEL) ?: ""

        // 選択された住所情報
        when (addressModel) {
            // The save handlers write into whichever object is assigned here.
            PICK_UP_MODEL -> localModel = model.pickUpLocalAddress
            ADDRESS_MODEL -> localModel = model.returnLocalAddress
        }

        // Toolbar
        setupToolbar()

        // 都道府県スピナー
        setupPrefectureSpinner()

        // 画面の表示データ
        bindLocalModel(addressModel)

        // テキスト入力の監視
        registerTextWatchers()

        // 登録ボタン
        updateRegisterButtonState()
        // The mode string is captured so the response handlers know which RepairInfo flag to set.
        binding.button.setOnClick { onRegisterClick(addressModel) }
    }

    /**
     * アクティビティから受け取ったモデルを画面へ反映します。
     */
    private fun bindLocalModel(saveModel: String) {
        binding.scrollView.applyBottomInsets()
        // Field mapping: thirdInput first name, fourthInput last name, fifthInput postal code,
        // secondInput city, firstInput address code, sixthInput phone.
        binding.thirdInput.setText(localModel.returnFirstName)
        binding.fourthInput.setText(localModel.returnLastName)
        binding.fifthInput.setText(localModel.returnPostalCode)
        binding.secondInput.setText(localModel.returnCity)
        binding.firstInput.setText(localModel.returnAddressCode)
        binding.sixthInput.setText(localModel.returnTel)

        // フッターのコメント
        when (saveModel) {
            // The footer explanation differs between the pick-up and return modes.
            PICK_UP_MODEL -> binding.footer.text = getString(R.string.repair_address_detail_info1)
            ADDRESS_MODEL -> binding.footer.text = getString(R.string.repair_address_detail_info2)
        }
    }

    /**
     * 都道府県スピナーを設定します。
     */
    private fun setupPrefectureSpinner() {
        val context: Context = activityLazy.applicationContext
        val adapter: ArrayAdapter<Prefecture> =
            ArrayAdapter(context, R.layout.prefecture_row, Prefecture.values())
        adapter.setDropDownViewResource(R.layout.prefecture_dropdown_row)
        binding.spinner.adapter = adapter
        // The stored prefecture code is mapped to an enum value, and the spinner then selects that
        // value's position in Prefecture.values().
        val prefecture: Prefecture = Prefecture.of(localModel.returnPrefecture)

        // 保持している都道府県コードに該当する都道府県を選択、更新
        val position: Int = adapter.getPosition(prefecture)
        binding.spinner.setSelection(position)
        adapter.notifyDataSetChanged()
    }

    /**
     * テキスト入力の監視を登録します。
     */
    private fun registerTextWatchers() {
        // Phone and postal code fields accept only the characters in PHONE_NUMBER_KEY, digits and
        // hyphen.
        binding.sixthInput.keyListener = DigitsKeyListener.getInstance(PHONE_NUMBER_KEY)
        binding.fifthInput.keyListener = DigitsKeyListener.getInstance(PHONE_NUMBER_KEY)

        // Watchers are added after bindLocalModel, so its setText calls do not fire them;
        // onViewCreated therefore runs updateRegisterButtonState once itself.
        binding.thirdInput.addTextChangedListener(this)
        binding.fourthInput.addTextChangedListener(this)
        binding.fifthInput.addTextChangedListener(this)
        binding.secondInput.addTextChangedListener(this)
        binding.firstInput.addTextChangedListener(this)
        binding.sixthInput.addTextChangedListener(this)
    }

    /**
     * ツールバー表示を初期化します。
     */
    private fun setupToolbar() {
        binding.appBar.applyTopInsets()
        binding.image.setOnClick { onBackClick(it) }
    }

    /**
     * 戻る操作を処理します。
     */
    private fun onBackClick(view: View) {
        // Popping without writing to localModel discards the edits.
        activityLazy.supportFragmentManager.popBackStack()
    }

    /**
     * 入力内容の書式を確認し、登録処理を行います。
     */
    private fun onRegisterClick(saveModel: String) {
        // APIと接続する
        formatModel = RepairFormatPost(
            binding.sixthInput.text.toString(),
            binding.fifthInput.text.toString(),
        )

        // リクエスト
        apiClient.submitRepairFormat(formatModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribeSuccessBy(
                onSuccess = { this.handleFormatSuccess(saveModel, it) },
                onError = { this.handleFormatError(saveModel, it) },
            )
    }

    /**
     * レスポンス結果から成功時の処理を行います。
     */
    private fun handleFormatSuccess(saveModel: String, error: RepairFormatError) {
        // A null error list means the format was accepted; a non-null list, even an empty one,
        // goes to the error dialog.
        val errors = error.errors
        if (errors == null) {
            // Only the name, city and address texts are checked, because the postal code and phone
            // fields are limited to digits and hyphen.
            if (
                (
                    "${binding.thirdInput.text}" +
                        "${binding.fourthInput.text}" +
                        "${binding.secondInput.text}" +
                        "${binding.firstInput.text}"
                    ).hasSurrogate()
            ) {
                // The dialog only warns: nothing is saved and the screen stays open.
                AlertDialog.Builder(activity)
                    .setTitle(getString(R.string.repair_address_detail_emoji_title))
                    .setMessage(getString(R.string.repair_address_detail_emoji))
                    .setPositiveButton(R.string.ok, null)
                    .show()
            } else {
                // 入力されたものをセットします（i.e. アクティビティに値を返す）
                localModel.returnFirstName = binding.thirdInput.text.toString()
                localModel.returnLastName = binding.fourthInput.text.toString()
                // Postal code and phone come from the response rather than the fields;
                // checkNotNull throws IllegalStateException if either is missing.
                localModel.returnPostalCode = checkNotNull(error.postalCode) {
                    "'postalCode' must be non-null when no errors are returned."
                }
                // The cast relies on the spinner's adapter holding Prefecture values, as set in
                // setupPrefectureSpinner.
                val prefeture = binding.spinner.selectedItem as Prefecture
                localModel.returnPrefecture = prefeture.code
                localModel.returnCity = binding.secondInput.text.toString()
                localModel.returnAddressCode = binding.firstInput.text.toString()
                localModel.returnTel = checkNotNull(error.phoneNumber) {
                    "'phoneNumber' must be non-null when no errors are returned."
                }
                // The flag records on the shared RepairInfo that this address has been entered.
                when (saveModel) {
                    PICK_UP_MODEL -> model.pickUpLocalAddressFlg = true
                    ADDRESS_MODEL -> model.returnLocalAddressFlg = true
                }

                // 画面を閉じる
                activityLazy.supportFragmentManager.popBackStack()
            }
        } else {
            // エラーダイアログを表示
            val message = joinErrorDetails(errors)
            // The message is the server's error details joined by joinErrorDetails.
            AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show()
        }
    }

    /**
     * レスポンス結果からエラー時の処理を行います。
     */
    private fun handleFormatError(saveModel: String, throwable: Throwable) {
        // When the format request itself fails, the same surrogate check applies, but the raw
        // field values are saved without server validation.
        if (
            (
                "${binding.thirdInput.text}" +
                    "${binding.fourthInput.text}" +
                    "${binding.secondInput.text}" +
                    "${binding.firstInput.text}"
                ).hasSurrogate()
        ) {
            AlertDialog.Builder(activity)
                .setTitle(getString(R.string.repair_address_detail_emoji_title))
                .setMessage(getString(R.string.repair_address_detail_emoji))
                .setPositiveButton(R.string.ok, null)
                .show()
        } else {
            localModel.returnFirstName = binding.thirdInput.text.toString()
            localModel.returnLastName = binding.fourthInput.text.toString()
            // Unlike the success path, postal code and phone are taken directly from the input
            // fields.
            localModel.returnPostalCode = binding.fifthInput.text.toString()
            val prefeture = binding.spinner.selectedItem as Prefecture
            localModel.returnPrefecture = prefeture.code
            localModel.returnCity = binding.secondInput.text.toString()
            localModel.returnAddressCode = binding.firstInput.text.toString()
            localModel.returnTel = binding.sixthInput.text.toString()
            when (saveModel) {
                PICK_UP_MODEL -> model.pickUpLocalAddressFlg = true
                ADDRESS_MODEL -> model.returnLocalAddressFlg = true
            }

            // 画面を閉じる
            activityLazy.supportFragmentManager.popBackStack()
        }

        // The throwable is logged in both branches, after any dialog or navigation.
        Timber.e(throwable)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // 処理は空欄のまま
    }

    /**
     * Every edit in any watched field re-evaluates the register button.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        updateRegisterButtonState()
    }

    override fun afterTextChanged(s: Editable) {
        // 処理は空欄のまま
    }

    companion object {
        private const val PICK_UP_MODEL = "pick_up_model"
        private const val ADDRESS_MODEL = "address_model"
        private const val PHONE_NUMBER_KEY = "0123456789-"
        private const val ARG_ADDRESS_MODEL = "arg_address_model"

        /**
         * RepairAddressDetailFragment の新しいインスタンスを生成します。
         */
        fun newInstance(saveModel: String): Fragment {
            // saveModel must equal "pick_up_model" or "address_model", because callers cannot
            // reach the private constants and onViewCreated ignores any other value.
            val fragment = RepairAddressDetailFragment()
            val args = Bundle().apply {
                putString(ARG_ADDRESS_MODEL, saveModel)
            }

            fragment.arguments = args
            return fragment
        }
    }
}
